/**
 * Shakes the camera vertically: start arms 14 steps of 6 pixels (980 / 70), and each step call
 * adds +6 or -6 to GameManager.cameraY in turn, returning the state so the caller can see when the
 * shake ends.
 */
public final class Shake
{
    public static int amplitude;
    public static int count; // time / 70
    public static boolean sign;
    public static byte state = 0; // 0=STATE_IDLE, 1=STATE_ACTIVE, 2=STATE_MIN
    
    static {
        Shake.sign = false;
    }
    
    public static final void start() {
        begin(980);
    }
    
    private static void begin(final int n) {
        amplitude = 6;
        configure(amplitude, n);
    }
    
    private static void configure(final int amplitude, final int n) {
        // A zero argument keeps the previous amplitude or count.
        if (amplitude != 0) {
            Shake.amplitude = amplitude;
        }
        if (n != 0) {
            count = n / 70;
        }
        state = 1; // STATE_ACTIVE
    }
    
    public static final void stop() {
        state = 0; // STATE_IDLE
    }
    
    public static final byte step() {
        if (count > 0) {
            // With an even count starting on sign false, the offsets cancel and cameraY ends where
            // it began.
            GameManager.cameraY += (sign ? (-amplitude) : amplitude);
            sign = !sign;
            --count;
            if (count <= 0) {
                count = 0;
                state = 2; // STATE_MIN
            }
        }
        return state;
    }
}

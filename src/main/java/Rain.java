/*
 * Animates rain as thirty slanted line drops with occasional full-screen lightning flashes. start
 * seeds every drop and sets phase to 1. Each render call then moves, wraps and draws all drops and
 * may start or continue a flash. render returns phase, which is 0 until start has run, and it
 * draws nothing in that case.
 */
import javax.microedition.lcdui.Graphics;

public final class Rain
{
    public static byte dropCount;
    public static short[] dropX;
    public static short[] dropY;
    public static byte[] dropColor;
    public static byte[] dropSpeed;
    public static byte[] dropLength;
    public static byte phase;
    public static boolean flashing;
    public static int flashFrame;
    public static boolean doubleFlash;
    public static final int[] flashColors;
    public static final int[] dropColors;
    
    static {
        Rain.dropCount = 30;
        Rain.phase = 0;
        Rain.dropX = new short[Rain.dropCount];
        Rain.dropY = new short[Rain.dropCount];
        Rain.dropColor = new byte[Rain.dropCount];
        Rain.dropSpeed = new byte[Rain.dropCount];
        Rain.dropLength = new byte[Rain.dropCount];
        Rain.flashing = false;
        Rain.doubleFlash = false;
        flashColors = new int[] { -1996488705, -1426063361 };
        dropColors = new int[] { -1428431909, -1145324613, 2004318071 };
    }
    
    public static final void start() {
        initDrops();
    }
    
    private static void initDrops() {
        Rain.phase = 1;
        for (int i = 0; i < Rain.dropCount; ++i) {
            // Drops start 8 pixels apart, so the thirty drops span x = 0 to 232.
            Rain.dropX[i] = (short)(i * 8);
            // The start height is a random percentage of the screen height.
            Rain.dropY[i] = (short)(GameUtil.randomRange(0, 100) * GameConfig.screenHeight / 100);
            Rain.dropSpeed[i] = (byte)(10 + GameUtil.randomRange(0, 8));
            Rain.dropLength[i] = (byte)(7 + GameUtil.randomRange(0, 6));
            Rain.dropColor[i] = (byte)GameUtil.randomRange(0, 3);
        }
    }
    
    public static final byte render(final Graphics graphics) {
        if (Rain.phase != 1) {
            return Rain.phase;
        }
        graphics.setColor(-1428431909);
        for (int i = 0; i < Rain.dropCount; ++i) {
            Rain.dropY[i] += Rain.dropSpeed[i];
            // A drop moves left by its length value, so longer drops also drift sideways faster;
            // the drawn line is always offset 7 left and 13 down, whatever the length.
            Rain.dropX[i] -= Rain.dropLength[i];
            // wrap the drop back onto the screen
            while (Rain.dropY[i] < 0) {
                Rain.dropY[i] += GameConfig.screenHeight;
            }
            // These are loops, not single corrections, so any overshoot is folded back. With a
            // screen height of 320, y = 325 becomes 5.
            while (Rain.dropY[i] > GameConfig.screenHeight) {
                Rain.dropY[i] -= GameConfig.screenHeight;
            }
            while (Rain.dropX[i] > GameConfig.screenWidth) {
                Rain.dropX[i] -= GameConfig.screenWidth;
            }
            while (Rain.dropX[i] < 0) {
                Rain.dropX[i] += GameConfig.screenWidth;
            }
            graphics.setColor(Rain.dropColors[Rain.dropColor[i]]);
            graphics.drawLine(Rain.dropX[i], Rain.dropY[i], Rain.dropX[i] - 7, Rain.dropY[i] + 13);
        }
        // occasional lightning flash
        if (GameUtil.randomRange(0, 70) == 1 && !Rain.flashing) {
            Rain.flashing = true;
            Rain.flashFrame = 0;
            Rain.doubleFlash = (GameUtil.randomRange(0, 3) == 0);
        }
        // A flash lasts across calls. A double flash fills the screen once with the first color
        // and ends at once. Otherwise, flash frames 0 and 1 fill with colors 0 and 1 on two calls,
        // and the third call ends the flash without drawing.
        if (Rain.flashing) {
            final int flashFrame = Rain.flashFrame;
            Rain.flashFrame++;
            if (Rain.doubleFlash) {
                graphics.setColor(Rain.flashColors[0]);
                graphics.fillRect(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
                Rain.flashing = false;
            }
            else if (flashFrame <= 1) {
                graphics.setColor(Rain.flashColors[flashFrame]);
                graphics.fillRect(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
            }
            else {
                Rain.flashing = false;
            }
        }
        return Rain.phase; // PHASE_DROPPING
    }
}

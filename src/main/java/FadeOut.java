/*
 * Fades an overlay out from opaque over 5000 ms: setDuration computes the per-frame alpha
 * decrement and restarts at 255, and each render call lowers alpha, draws while any remains, and
 * returns the state.
 */
import javax.microedition.lcdui.Graphics;

public final class FadeOut
{
    public static int step;
    public static int alpha;
    public static byte state = 0; // 0=STATE_IDLE, 1=STATE_FADING, 2=STATE_MIN

    public static void startFadeOut() {
        setDuration(5000);
    }

    private static void setDuration(final int n) {
        FadeOut.step = (int)(GameCanvas.frameDelay * 255L / n);
        FadeOut.alpha = 255;
        state = 1; // STATE_FADING
    }

    public static void stop() {
        state = 0; // STATE_IDLE
    }

    public static final byte render(final Graphics graphics) {
        if (state == 1) // STATE_FADING
        {
            FadeOut.alpha -= FadeOut.step;
            // Clamped to 0 so an uneven step never leaves a negative alpha for the shift below.
            if (FadeOut.alpha <= 0) {
                FadeOut.alpha = 0;
                state = 2; // STATE_MIN
            }
        }
        if (FadeOut.alpha > 0) {
            TextRenderer.drawPanel(graphics, Rect.EMPTY, FadeOut.alpha << 24);
        }
        return state;
    }
}

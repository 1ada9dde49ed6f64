/*
 * Fades an overlay in over a set time: setDuration turns milliseconds into a per-frame alpha
 * increment, and render advances alpha, draws, and reports when it is opaque.
 */
import javax.microedition.lcdui.Graphics;

public final class FadeIn
{
    public static int step;
    public static int alpha;
    public static byte state = 0; // 0=STATE_IDLE, 1=STATE_FADING, 2=STATE_MAX

    public static void startFadeIn() {
        setDuration(8000);
    }

    public static void setDuration(final int n) {
        // Alpha gained per frame; with a frame delay of 100, 100*255/8000 truncates to 3, and the
        // long multiply keeps the product from overflowing int.
        FadeIn.step = (int)(GameCanvas.frameDelay * 255L / n);
        FadeIn.alpha = 0;
        state = 1; // STATE_FADING
    }

    public static void stop() {
        state = 0; // STATE_IDLE
    }

    public static final byte render(final Graphics graphics) {
        if (state == 1) // STATE_FADING
        {
            FadeIn.alpha += FadeIn.step;
            if (FadeIn.alpha >= 255) {
                FadeIn.alpha = 255;
                state = 2; // STATE_MAX
            }
        }
        if (FadeIn.alpha > 0) {
            TextRenderer.drawPanel(graphics, Rect.EMPTY, FadeIn.alpha << 24);
        }
        return state;
    }
}

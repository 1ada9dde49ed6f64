/*
 * Animates the top and bottom black bars opening back out from 26 pixels: start resets the height,
 * and each render call shrinks and draws them, returning the state so the caller can see when they
 * are gone.
 */
import javax.microedition.lcdui.Graphics;

public final class BarsOut
{
    public static int barHeight;
    public static byte state = 0; // 0=STATE_IDLE, 1=STATE_ACTIVE, 2=STATE_MIN

    public static final void start() {
        reset();
    }

    private static void reset() {
        state = 1; // STATE_ACTIVE
        BarsOut.barHeight = 26;
    }

    public static final void stop() {
        state = 0; // STATE_IDLE
    }

    public static final byte render(final Graphics graphics) {
        if (state == 1) // STATE_ACTIVE
        {
            BarsOut.barHeight -= 2;
            // After 13 calls of minus two the height is 0, so the draw below is skipped from then
            // on.
            if (BarsOut.barHeight <= 0) {
                state = 2; // STATE_MIN
            }
        }
        if (BarsOut.barHeight > 0) {
            graphics.setColor(Colors.colorBlack);
            graphics.fillRect(0, 0, GameConfig.screenWidth, BarsOut.barHeight);
            graphics.fillRect(0, GameConfig.screenHeight - BarsOut.barHeight, GameConfig.screenWidth, BarsOut.barHeight);
        }
        return state;
    }
}

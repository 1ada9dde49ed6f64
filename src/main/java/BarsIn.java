/*
 * Animates black bars closing in from the top and bottom screen edges: start arms the animation,
 * each render call grows both bars and draws them, and the returned state tells the caller when
 * the bars are fully in.
 */
import javax.microedition.lcdui.Graphics;

public final class BarsIn
{
    public static int barHeight;
    public static byte state = 0; // 0=STATE_IDLE, 1=STATE_ACTIVE, 2=STATE_MAX

    public static final void start() {
        reset();
    }

    private static void reset() {
        state = 1; // STATE_ACTIVE
        BarsIn.barHeight = 0;
    }

    public static final void stop() {
        state = 0; // STATE_IDLE
    }

    public static final byte render(final Graphics graphics) {
        if (state == 1) // STATE_ACTIVE
        {
            // Two pixels per call, so reaching the 26-pixel limit takes 13 render calls.
            BarsIn.barHeight += 2;
            if (BarsIn.barHeight >= 26) {
                state = 2; // STATE_MAX
            }
        }
        if (BarsIn.barHeight > 0) {
            graphics.setColor(Colors.colorBlack);
            graphics.fillRect(0, 0, GameConfig.screenWidth, BarsIn.barHeight);
            graphics.fillRect(0, GameConfig.screenHeight - BarsIn.barHeight, GameConfig.screenWidth, BarsIn.barHeight);
        }
        return state;
    }
}

/*
 * Animates twenty snowflakes from one effect image. The first render call runs start, which loads
 * the image and resets every flake. Each call then draws each flake, shifts it by its drift,
 * lowers its y by its fall value and ages it. A flake whose y drops below 0 is reset into the
 * lower half of the screen. One older than 60 frames gets a new drift, and one beyond either side
 * is turned back.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Snow
{
    public static short maxX;
    public static short maxY;
    public static byte count;
    public static short[] flakeX;
    public static short[] flakeY;
    public static byte[] flakeFall;
    public static byte[] flakeDrift;
    public static byte[] flakeAge;
    public static byte[] flakeSize;
    public static Image snowImage;
    
    static {
        Snow.snowImage = null;
        // The bounds are read once, when the class initializes.
        Snow.maxX = GameConfig.screenWidth;
        Snow.maxY = GameConfig.screenHeight;
        Snow.count = 20;
        Snow.flakeX = new short[Snow.count];
        Snow.flakeY = new short[Snow.count];
        Snow.flakeFall = new byte[Snow.count];
        Snow.flakeDrift = new byte[Snow.count];
        Snow.flakeAge = new byte[Snow.count];
        Snow.flakeSize = new byte[Snow.count];
    }
    
    public static final void render(final Graphics graphics) {
        if (Snow.snowImage == null) {
            start();
        }
        for (int i = 0; i < Snow.count; ++i) {
            // Anchor 3 combines the horizontal and vertical centre anchors, so each image is
            // centred on its flake's position.
            graphics.drawImage(Snow.snowImage, Snow.flakeX[i], Snow.flakeY[i], 3);
            Snow.flakeX[i] += Snow.flakeDrift[i];
            Snow.flakeY[i] -= Snow.flakeFall[i];
            ++Snow.flakeAge[i];
            if (Snow.flakeY[i] < 0) {
                resetFlake(i);
            }
            // Age starts at 0 and is checked after each increment, so drift is re-rolled every 61
            // calls.
            if (Snow.flakeAge[i] > 60) {
                resetDrift(i);
                resetAge(i);
            }
            // turn the flake back once it drifts off either side
            if (Snow.flakeX[i] < -10) {
                // A positive drift moves the flake back right; the next branch uses a negative one
                // to move it back left.
                Snow.flakeDrift[i] = (byte)GameUtil.randomRange(1, 4);
            }
            else if (Snow.flakeX[i] > Snow.maxX + 10) {
                Snow.flakeDrift[i] = (byte)(-GameUtil.randomRange(1, 4));
            }
        }
    }
    
    public static final void start() {
        Snow.snowImage = GameIO.loadImage(GameConfig.getEffectPath(0));
        for (int i = 0; i < Snow.count; ++i) {
            resetFlake(i);
        }
    }
    
    private static void resetFlake(final int n) {
        resetX(n);
        resetY(n);
        resetFall(n);
        resetDrift(n);
        resetAge(n);
        resetSize(n);
    }
    
    private static void resetX(final int n) {
        Snow.flakeX[n] = (short)GameUtil.randomBelow(Snow.maxX);
    }
    
    private static void resetY(final int n) {
        // Flakes restart somewhere in the lower half of the screen.
        Snow.flakeY[n] = (short)GameUtil.randomRange(Snow.maxY / 2, Snow.maxY);
    }
    
    private static void resetFall(final int n) {
        Snow.flakeFall[n] = (byte)GameUtil.randomRange(1, 4);
    }
    
    private static void resetDrift(final int n) {
        Snow.flakeDrift[n] = (byte)(GameUtil.randomBelow(4) - 2);
        // A zero drift is replaced with 1, so every flake keeps moving sideways.
        Snow.flakeDrift[n] = ((Snow.flakeDrift[n] == 0) ? 1 : Snow.flakeDrift[n]);
    }
    
    private static void resetAge(final int n) {
        Snow.flakeAge[n] = 0;
    }
    
    private static void resetSize(final int n) {
        Snow.flakeSize[n] = (byte)GameUtil.randomBelow(5);
    }
}

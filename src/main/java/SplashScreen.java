/*
 * Shows the logo centered on a white screen and, once the tick counter passes 30, asks the canvas
 * to switch to state 1. load must run before draw, and unload drops the image.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SplashScreen {
    public static int tickCount;
    public static Image image;

    public static void load() {
        image = GameIO.loadImage(GameConfig.logoPath);
    }

    public static void update() {
        // tickCount starts at 0 and is checked before it is incremented, so the switch first fires
        // on the 32nd call and again on every later call.
        if (tickCount > 30) {
            GameCanvas.changeState((byte) 1);
        }
        tickCount++;
    }

    public static void unload() {
        image = null;
        System.gc();
    }

    public static void draw(Graphics gr) {
        TextRenderer.fillScreen(gr, 16777215);
        // Anchor 3 is HCENTER | VCENTER, which centers the image on that point.
        gr.drawImage(image, GameConfig.halfScreenWidth,
                GameConfig.halfScreenHeight, 3);
    }

}

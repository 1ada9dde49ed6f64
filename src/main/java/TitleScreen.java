/*
 * Forwards update and render to the main menu (state 0), help (1) or about (2) screen. setState
 * runs the chosen screen's setup, while clearState only sets state 0 without reloading the menu.
 * dispose releases every screen and sets state -1, which matches no case in either switch.
 */
import javax.microedition.lcdui.Graphics;

public final class TitleScreen {
    public static byte state;

    public static void start() {
        setState((byte) 0);
        SoundManager.play(0, -1);
    }

    public static void dispose() {
        MainMenu.unload();
        HelpScreen.release();
        AboutScreen.release();
        SoundManager.release();
        state = -1;
        // Collection is requested right after the screens' images and the sound are dropped.
        System.gc();
    }

    public static void update() {
        switch (state) {
            case 0:
                MainMenu.update();
                break;
            case 1:
                HelpScreen.update();
                break;
            case 2:
                AboutScreen.update();
                break;
        }
    }

    public static void render(Graphics graphics) {
        // Fills the screen with black every frame before the active screen draws.
        TextRenderer.fillScreen(graphics, Colors.colorBlack);
        graphics.setFont(Fonts.regular);
        switch (state) {
            case 0:
                MainMenu.render(graphics);
                break;
            case 1:
                HelpScreen.render(graphics);
                break;
            case 2:
                AboutScreen.render(graphics);
                break;
        }
    }

    public static void setState(byte newState) {
        state = newState;
        switch (state) {
            case 0:
                MainMenu.load();
                break;
            case 1:
                HelpScreen.init();
                break;
            case 2:
                AboutScreen.init();
                break;
        }
    }

    public static void clearState() {
        state = 0;
    }
}

import javax.microedition.lcdui.Graphics;

/**
 * Stage wrapper that forwards each lifecycle call to GameMenu.
 */
public final class MenuStage {
    public static void enter() {
		GameMenu.init();
    }

    public static void leave() {
		GameMenu.unload();
    }

    public static void update() {
		GameMenu.update();
    }

    public static void render(Graphics graphics) {
		GameMenu.paint(graphics);
    }

    public static void popState() {
        StateStack.popState();
    }
}

import javax.microedition.lcdui.Graphics;

public final class BattleScreen {
    public static void beginState() {
		SceneManager.init();
    }

    public static void updateState() {
		SceneManager.unload();
    }

    public static void endState() {
		SceneManager.update();
    }

    public static void renderState(Graphics graphics) {
		SceneManager.paint(graphics);
    }

    public static void popState() {
        StateStack.popState();
    }
}

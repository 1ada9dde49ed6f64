import javax.microedition.lcdui.Graphics;

public final class LevelStage {
    public static int currentLevel;

    public static void enterLevel(int cardIndex) {
		loadLevel(cardIndex);
    }

		private static void loadLevel(int levelIndex) {
			KeyState.resetKeys();
			currentLevel = levelIndex;
			ShopScreen.open(currentLevel);
		}

    public static void renderLevel(Graphics graphics) {
        ShopScreen.paint(graphics);
    }

    public static void updateLevel() {
        ShopScreen.update();
        if (ShopScreen.isExitRequested())
            StateStack.popState();
    }
}

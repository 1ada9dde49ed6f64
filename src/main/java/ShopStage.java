import javax.microedition.lcdui.Graphics;

public final class ShopStage {
    public static int shopId;

    public static void enter(int shopId) {
		open(shopId);
    }

		private static void open(int id) {
			// Clears held keys before the shop takes input, so the press that opened it is not
			// seen again.
			KeyState.resetKeys();
			shopId = id;
			ShopScreen.open(shopId);
		}

    public static void render(Graphics graphics) {
        ShopScreen.paint(graphics);
    }

    public static void update() {
        ShopScreen.update();
        // The state is popped only after the update that requested the exit has run.
        if (ShopScreen.isExitRequested())
            StateStack.popState();
    }
}

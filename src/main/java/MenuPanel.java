import javax.microedition.lcdui.Graphics;

/**
 * Text panel object. Use initPanel() then drawPanel(g) per frame.
 */
public final class MenuPanel {

	/**
	 * Sized once at class load: three quarters of the screen width, dividing first (240 gives
	 * 180), and five text lines high.
	 */
	public static Rect bounds = Rect.centeredAt(0, 0,
			GameConfig.screenWidth / 4 * 3,
			Fonts.lineHeight * 5);

	public static void initPanel() {
		TextScript.setTextColor(0x00E1D92F);
	}

	public static void drawPanel(Graphics g) {

		// rounded border (outer bg, black ring, white ring)
		g.setColor(0x713A07);
		g.fillRoundRect(bounds.x - 1, bounds.y - 1, bounds.width + 2, bounds.height + 2, 6, 6);
		g.setColor(0x000000);
		g.drawRoundRect(bounds.x, bounds.y, bounds.width, bounds.height, 6, 6);
		g.setColor(0xFFFFFF);
		g.drawRoundRect(bounds.x - 1, bounds.y - 1, bounds.width + 2, bounds.height + 2, 6, 6);

		TextScript.renderText(g, bounds);
	}
}

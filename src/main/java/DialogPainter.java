import javax.microedition.lcdui.Graphics;

public final class DialogPainter {

	public static Rect topRect = Rect.verticallyCentered(0,
	GameConfig.screenHeight - Fonts.lineHeight * 2, Fonts.lineHeight * 4);

	public static Rect bottomRect = new Rect(GameConfig.screenWidth
	- topRect.x - Fonts.charWidth * 6, topRect.y - Fonts.fontHeight, Fonts.charWidth * 6,
			Fonts.fontHeight);

	public static int arrowFrame = 0;

	public static void paint(Graphics g) {
		// Draw portrait
		int type = TextScript.scriptActor.getType();
		if (EntityFactory.isFloorTile(type)) {
			SpriteData sprite = EntityCache.getSlot(121);
			sprite.drawFrame(g, 0, 0, 0, topRect.y);
		}

		// Draw box
		g.setColor(7420423);
		g.fillRect(topRect.x, topRect.y, topRect.width, topRect.height);
		g.setColor(15122052);
		g.drawRoundRect(topRect.x, topRect.y, topRect.width - 2,
				topRect.height - 2, 10, 10);

		// Draw text
		TextScript.renderText(g, topRect);

		// Draw name
		int sp = TextScript.scriptActor.getStat((byte)2);
		String name = TextTables.getEntityName(sp);
		g.setColor(7420423);
		g.fillRect(bottomRect.x, bottomRect.y, bottomRect.width,
				bottomRect.height);

		g.setColor(15122052);
		g.drawRoundRect(bottomRect.x, bottomRect.y, bottomRect.width,
				bottomRect.height, 10, 10);
		if (EntityFactory.isFloorTile(type)) {
			g.setColor(Colors.colorYellow);
		} else if (EntityFactory.isSolidTile(type)) {
			g.setColor(Colors.colorRed);
		} else if (EntityFactory.isEmptyTile(type)) {
			g.setColor(Colors.colorGreen);
		}
		g.setFont(Fonts.font);
		g.drawString(name, bottomRect.x + bottomRect.width / 2,
				topRect.y - 2, Graphics.BOTTOM | Graphics.HCENTER);

		if (TextScript.isPaused()) {
			arrowFrame = (arrowFrame + 1) % 12;

			String arrow = "";
			if (arrowFrame > 3) {
				if (arrowFrame <= 7) {
					arrow = ">";
				} else if (arrowFrame <= 11) {
					arrow = ">>";
				}
			}

			g.setColor(16235839);
			g.drawString(arrow, GameConfig.screenWidth - 15,
					GameConfig.screenHeight, Graphics.BOTTOM | Graphics.LEFT);
		}
	}

}

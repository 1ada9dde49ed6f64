/*
 * Draws the dialogue overlay: a portrait for hero actors, a filled rounded text box holding the
 * script's text, a name tab coloured by actor kind, and a blinking arrow while the script is
 * paused. Both layout rects are computed once from screen and font metrics. arrowFrame persists
 * between calls and advances on each paused paint.
 */
import javax.microedition.lcdui.Graphics;

public final class DialogPainter {

	public static Rect textBox = Rect.verticallyCentered(0,
	GameConfig.screenHeight - Fonts.lineHeight * 2, Fonts.lineHeight * 4);

	/**
	 * The name tab is six characters wide, inset from the right edge by textBox.x, and sits
	 * directly on top of textBox.
	 */
	public static Rect nameBox = new Rect(GameConfig.screenWidth
	- textBox.x - Fonts.charWidth * 6, textBox.y - Fonts.fontHeight, Fonts.charWidth * 6,
			Fonts.fontHeight);

	public static int arrowFrame = 0;

	public static void paint(Graphics g) {
		// Draw portrait
		int type = TextScript.scriptActor.getType();
		if (EntityFactory.isHero(type)) {
			SpriteData sprite = EntityCache.getSlot(121);
			sprite.drawFrame(g, 0, 0, 0, textBox.y);
		}

		// Draw box
		g.setColor(7420423);
		g.fillRect(textBox.x, textBox.y, textBox.width, textBox.height);
		g.setColor(15122052);
		g.drawRoundRect(textBox.x, textBox.y, textBox.width - 2,
				textBox.height - 2, 10, 10);

		// Draw text
		TextScript.renderText(g, textBox);

		// Draw name
		int nameId = TextScript.scriptActor.getStat(2);
		String name = TextTables.getEntityName(nameId);
		g.setColor(7420423);
		g.fillRect(nameBox.x, nameBox.y, nameBox.width,
				nameBox.height);

		g.setColor(15122052);
		g.drawRoundRect(nameBox.x, nameBox.y, nameBox.width,
				nameBox.height, 10, 10);
		// If the actor matches none of these kinds, the border colour stays in effect for the
		// name.
		if (EntityFactory.isHero(type)) {
			g.setColor(Colors.colorYellow);
		} else if (EntityFactory.isMonster(type)) {
			g.setColor(Colors.colorRed);
		} else if (EntityFactory.isNpc(type)) {
			g.setColor(Colors.colorGreen);
		}
		g.setFont(Fonts.font);
		g.drawString(name, nameBox.x + nameBox.width / 2,
				textBox.y - 2, Graphics.BOTTOM | Graphics.HCENTER);

		if (TextScript.isPaused()) {
			// The frame cycles from 1 to 11, then 0. Frames 0–3 draw nothing, 4–7 draw ">" and
			// 8–11 draw ">>", so the arrow grows and then blanks every 12 paused paints.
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

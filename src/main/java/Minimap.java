/*
 * Paints two overlays: a quarter-screen map in the top-right corner that marks combatant actors,
 * and a blinking panel naming a location chosen through showPopup. Both share popupBox, so the
 * popup layout overwrites the minimap's box whenever both are drawn. popupTimer advances only
 * while a target is set.
 */
import javax.microedition.lcdui.Graphics;

public final class Minimap {
	public static Rect popupBox = new Rect();
	public static int popupTarget = -1;
	public static int popupTimer = 0;

	public static void renderMinimap(Graphics graphics) {
		if (GameManager.minimapShown) {
			popupBox.width = GameConfig.screenWidth / 4;
			popupBox.height = GameConfig.screenHeight / 4;
			popupBox.x = GameConfig.screenWidth - popupBox.width;
			popupBox.y = 0;
			TextRenderer.drawPanel(graphics, popupBox, 0x77344205);
			// Positions are scaled from map pixels into the panel. On a 240-pixel-wide screen the
			// panel is 60 wide at x 180, so an actor at x 400 on an 800-pixel map is marked at 180
			// + 400 * 60 / 800 = 210.
			for (int i = 0; i <= ActorList.lastSlot; ++i) { Actor actor; int id;
				if ((actor = GameManager.roles[i]) == null || !EntityFactory.isCombatant(id = actor.getType()) ||
						actor.isRemoved() || !actor.isVisible()) continue;
				int x = popupBox.x + actor.getX() * popupBox.width / GameMap.mapWidthPx;
				int y = popupBox.y + actor.getY() * popupBox.height / GameMap.mapHeightPx;
				// The hero and bosses get 5-by-5 squares centred on the point, other enemies get
				// 3-by-3, and any remaining combatants get no mark.
				if (EntityFactory.isHero(id)) {
					graphics.setColor(0xFFFF33);
					graphics.fillRect(x - 2, y - 2, 4 + 1, 4 + 1);
				} else if (EntityFactory.isBoss(id)) {
					graphics.setColor(0xFF0000);
					graphics.fillRect(x - 2, y - 2, 4 + 1, 4 + 1);
				} else if (EntityFactory.isEnemy(id)) {
					graphics.setColor(0xFF0000);
					graphics.fillRect(x - 1, y - 1, 2 + 1, 2 + 1);
				}
			}
		}
		if (popupTarget > -1) {
			popupTimer++;
			// The timer is incremented first, so values 1 to 5 draw nothing and 6 to 11 draw the
			// panel. The reset at 11 means the panel shows on 6 of every 11 renders.
			if (popupTimer > 5) {
				String str = new StringBuffer().append("\u901a\u5411").append('>').append(TextTables.getLocationName(popupTarget)).toString();
				graphics.setFont(Fonts.font);
				int width = Fonts.stringWidth(str);
				// Pads the text by 3 pixels on each side and centres the panel horizontally near
				// the top.
				popupBox.width = 3 + width + 3;
				popupBox.height = 3 + Fonts.fontHeight + 1;
				popupBox.x = GameConfig.halfScreenWidth - popupBox.width / 2;
				popupBox.y = 3 + (popupBox.height - Fonts.fontHeight) / 2;
				TextRenderer.drawPanel(graphics, popupBox, 0x77344205);
				int y = popupBox.y + popupBox.height / 2 - Fonts.fontHeight / 2;
				graphics.setColor(0xcbea1f);
				graphics.drawRoundRect(popupBox.x, popupBox.y, popupBox.width - 1, popupBox.height - 1, 6, 6);
				graphics.drawString(str, GameConfig.halfScreenWidth, y, Graphics.HCENTER | Graphics.TOP);
				if (popupTimer > 5 * 2) popupTimer = 0;
			}
		}
	}

	public static void showPopup(int targetId) { popupTarget = targetId; }
	public static void hidePopup() { popupTarget = -1; }
}

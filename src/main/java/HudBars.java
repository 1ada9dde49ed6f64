/*
 * Draws the hero's HP, MP and experience bars over a frame sprite in the top-left corner, plus the
 * value of stat 0 plus one. Bar positions are fixed offsets from barX and barY. triggerFlash makes
 * the next three draws cover the MP bar with a full-width overlay.
 */
import javax.microedition.lcdui.Graphics;

public final class HudBars {
	public static byte barX = 2;
	public static byte barY = 1;
	/**
	 * With barX 2 and barY 1, the HP bar starts at (30, 3), the MP bar at (35, 12) and the
	 * experience bar at (41, 21).
	 */
	public static short hpBarX = (short)(barX + 25 + 3);
	public static short hpBarY = (short)(barY + 1 + 1);
	public static short mpBarX = (short)(barX + 25 + 3 + 5);
	public static short mpBarY = (short)(barY + 1 + 1 + 9);
	public static short expBarX = (short)(barX + 25 + 3 + 5 + 6);
	public static short expBarY = (short)(barY + 1 + 1 + 9 + 9);
	public static byte barWidth = 50;
	public static int flashTimer = 0;

  public static void drawBars(Graphics graphics) {
		if (!GameManager.hudShown) return;

		EntityCache.getSlot(120).drawFrame(graphics, 3, 0, barX, barY);
		// Each width scales current over maximum into barWidth pixels; for example, 30 of 60 HP
		// gives 30 * 50 / 60 = 25.
		int hpW = GameManager.hero.getStat(4) * barWidth / GameManager.hero.getStat(5);
		int mpW = GameManager.hero.getStat(6) * barWidth / GameManager.hero.getStat(7);
		int expW = GameManager.hero.getStat(10) * barWidth / GameManager.hero.getStat(23);
		graphics.setColor(208<<16 | 34<<8);
		// Each bar is a 2-pixel-high fill, then a 1-pixel fill in a second packed RGB color over
		// its top row.
		graphics.fillRect(hpBarX, hpBarY, hpW, 3 - 1);
		graphics.setColor(110<<16 | 35<<8 | 3);
		graphics.fillRect(hpBarX, hpBarY, hpW, 3 - 2);
		graphics.setColor(1<<16 | 181<<8 | 169);
		graphics.fillRect(mpBarX, mpBarY, mpW, 3 - 1);
		graphics.setColor(108<<8 | 170);
		graphics.fillRect(mpBarX, mpBarY, mpW, 3 - 2);
		if (flashTimer > 0) {
			graphics.setColor(117<<16 | 252<<8 | 50);
			graphics.fillRect(mpBarX, mpBarY, barWidth, 3);
			// Counts down once per draw, so the overlay lasts three frames in which the HUD is
			// shown.
			flashTimer--;
		}
		graphics.setColor(250<<16 | 229<<8 | 50);
		graphics.fillRect(expBarX, expBarY, expW, 3 - 1);
		graphics.setColor(202<<16 | 184<<8 | 30);
		graphics.fillRect(expBarX, expBarY, expW, 3 - 2);
		TextRenderer.drawNumber(graphics, GameManager.hero.getStat(0) + 1, barX + 13, barY + 15 + 1);
  }

	public static void triggerFlash() {
		flashTimer = 3;
	}
}

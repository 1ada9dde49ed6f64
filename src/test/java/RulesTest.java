import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

/** The rules the jobs rest on: status countdowns, shots, spells, wrapped text. */
public class RulesTest extends GameHarness {

	@Before
	public void startLevelZero() {
		newGame();
	}

	@Test
	public void aStatusEffectBitesEveryFourteenFramesThenWearsOff() {
		// 3 HP a bite for a 30-frame countdown: two bites in the first 20 frames (6 HP), a third
		// before it ends (9 HP), then action 0 again.
		hero().setEffectDamage(1, 3);
		hero().startCountdown(30);
		int hp = hero().getStat(4);
		frames(20);
		assertEquals(2, hero().getAction());
		assertEquals(hp - 6, hero().getStat(4));
		frames(20);
		assertEquals(0, hero().getAction());
		assertEquals(hp - 9, hero().getStat(4));
	}

	@Test
	public void anArrowFliesTheHerosWayAndEndsWhenItMisses() {
		place(hero(), 200, 200, 2);
		press(-5);
		frames(2);
		Actor arrow = actor(ActorList.scanStart);
		assertTrue(arrow instanceof Sprite);
		int y = arrow.getY();
		frames(3);
		assertTrue("flies up", arrow.getY() < y);
		frames(40);
		// 40 frames let an arrow that hits nothing end.
		assertTrue(arrow.isRemoved());
	}

	@Test
	public void anEnemyShotFliesStraightAtTheHero() {
		Actor bear = actor(6);
		bear.setFlag(128);
		// 80 right and 80 up, so the shot moves equally in x and y.
		place(hero(), bear.getX() + 80, bear.getY() - 80, 3);
		ActorList.spawnShot(180, bear, bear.getX(), bear.getY());
		Actor shot = actor(ActorList.lastSlot);
		frame();
		assertTrue("up and to the right", shot.getX() > bear.getX());
		assertEquals("at 45 degrees", shot.getX() - bear.getX(), bear.getY() - shot.getY());
		// Directly above: x must not change.
		place(hero(), bear.getX(), bear.getY() - 80, 3);
		ActorList.spawnShot(180, bear, bear.getX(), bear.getY());
		shot = actor(ActorList.lastSlot);
		frame();
		assertEquals("straight up", bear.getX(), shot.getX());
		assertTrue(shot.getY() < bear.getY());
	}

	@Test
	public void oneIceCastStrikesOnce() {
		Actor bear = actor(6);
		bear.setFlag(128); // holds still
		bear.stats[16] = 100; // and resists the freeze, so that only strikes take HP
		place(hero(), bear.getX() + 8, bear.getY(), 0);
		int hp = bear.getStat(4);
		press('1');
		frames(20);
		// Ice attack less three tenths of defence (stat 9), at least 1: attack 20, defence 15
		// gives 20 − 45/10 = 16.
		assertEquals("one strike", Math.max(1, hero().getIceAttack() - bear.getStat(9) * 3 / 10), hp - bear.getStat(4));
	}

	@Test
	public void wrappedTextBreaksAtAmpersandsAndAtTheWidth() {
		g.setFont(Fonts.font);
		// Each line is the font height plus 2 px.
		int line = Fonts.font.getHeight() + 2;
		// An ampersand forces a break.
		assertEquals(2 * line, TextRenderer.drawWrappedText(g, 0, 0, "第一行&第二行", 200));
		int w = Fonts.font.stringWidth("魔物太强");
		// The width holds four characters: eight make two lines, nine make three.
		assertEquals(2 * line, TextRenderer.drawWrappedText(g, 0, 0, "魔物太强大了重新", w));
		assertEquals(3 * line, TextRenderer.drawWrappedText(g, 0, 0, "魔物太强大了重新来", w));
	}
}

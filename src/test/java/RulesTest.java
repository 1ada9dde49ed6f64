import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

/** The rules the jobs rest on: damage, status countdowns, shots, script commands on actors, wrapped text. */
public class RulesTest extends GameHarness {

	@Before
	public void startLevelZero() {
		newGame();
	}

	@Test
	public void aStrikeTakesTheAttackLessThreeTenthsOfTheDefence() {
		Actor bear = actor(6);
		place(hero(), bear.getX() + 30, bear.getY(), 0);
		int hp = hero().getStat(4);
		for (int i = 0; i < 60 && hero().getStat(4) == hp; i++)
			frame();
		assertEquals(Math.max(1, bear.getAttack() - hero().getStat(9) * 3 / 10), hp - hero().getStat(4));
	}

	@Test
	public void aStatusEffectBitesEveryFourteenFramesThenWearsOff() {
		hero().setSlotValue(1, 3);
		hero().startCountdown(30);
		int hp = hero().getStat(4);
		frames(20);
		assertEquals(2, hero().getState());
		assertEquals(hp - 6, hero().getStat(4));
		frames(20);
		assertEquals(0, hero().getState());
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
		assertTrue(arrow.isRemoved());
		assertEquals(actor(6).getStat(5), actor(6).getStat(4));
	}

	@Test
	public void aScriptsMoveCommandWalksTheActor() {
		Actor mother = actor(1);
		int x = mother.getX();
		TileData.attributes[1][0] = new short[] { 1, 1, 1, 32, 0, 4 }; // move role 1 by (32, 0) at 4 px a frame
		ScriptRunner.start(mother, 0);
		StateStack.pushState((byte) 1);
		frames(12);
		assertEquals(x + 32, mother.getX());
		assertEquals(0, GameManager.sceneType);
	}

	@Test
	public void wrappedTextBreaksAtAmpersandsAndAtTheWidth() {
		g.setFont(Fonts.font);
		int line = Fonts.font.getHeight() + 2;
		assertEquals(2 * line, TextRenderer.drawWrappedText(g, 0, 0, "第一行&第二行", 200));
		int w = Fonts.font.stringWidth("魔物太强");
		assertEquals(2 * line, TextRenderer.drawWrappedText(g, 0, 0, "魔物太强大了重新", w));
		assertEquals(3 * line, TextRenderer.drawWrappedText(g, 0, 0, "魔物太强大了重新来", w));
	}
}

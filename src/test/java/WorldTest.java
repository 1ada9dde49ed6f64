import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

/** Jobs 8 walk, 9 fight, 10 enemies, 11 quick bar and map, 14 pick up: level 0 of a new game. */
public class WorldTest extends GameHarness {
	/**
	 * Where level 0 puts the hero.
	 */
	static final int HERO_START_X = 200, HERO_START_Y = 200;

	@Before
	public void startLevelZero() {
		newGame();
	}

	@Test
	public void arrowsWalkTheHeroAndTheCameraFollows() {
		assertEquals(HERO_START_X, hero().getX());
		int camera = GameManager.cameraX;
		// Ten frames right must gain over 20 px; direction 1 is right, 2 up.
		hold(-4, 10);
		assertTrue(hero().getX() > HERO_START_X + 20);
		assertEquals(1, hero().getDirection());
				assertTrue(GameManager.cameraX > camera);
		hold(-1, 4);
		assertEquals(2, hero().getDirection());
		assertTrue(hero().getY() < HERO_START_Y);
	}

	@Test
	public void wallsAndStandingActorsBlockTheWay() {
		// 8 px from the left border, which walking left must not cross below x 16.
		place(hero(), 24, 200, 0);
		hold(-3, 10);
		assertTrue("the border is wall", hero().getX() >= 16);
		Actor mother = actor(1);
		// 34 px below the NPC in slot 1; walking up must stop short of her cell.
		place(hero(), mother.getX(), mother.getY() + 34, 2);
		hold(-1, 10);
		assertTrue("her cell is taken", hero().getY() >= 64);
		assertTrue(mother.isNear(hero()));
	}

	@Test
	public void anArrowHitsTheEnemyAndAKillPaysExpAndGold() {
		Actor bear = actor(6);
		place(hero(), bear.getX() + 60, bear.getY(), 0);
		// 1 HP, so one arrow kills.
		bear.stats[4] = 1;
		press(-5);
		frames(30);
		// The defeat panel uses the dialog scene; FIRE closes it, then the kill pays 14 experience
		// and 1 gold.
		assertEquals("击败了熊怪！ panel", 3, GameManager.sceneType);
		press(-5);
		frames(20);
		assertFalse("hidden by its defeat row", bear.isVisible());
		assertEquals(14, hero().getStat(10));
		assertEquals(1, hero().getStat(11));
	}

	@Test
	public void magicCostsManaAndCoolsDown() {
		int mp = hero().getStat(6);
		// Key '1' casts quick bar slot 0; a second cast in its cooldown costs no mana.
		press('1');
		assertTrue(hero().getStat(6) < mp);
		assertFalse(QuickBar.isReady(0));
		mp = hero().getStat(6);
		press('1');
		assertEquals("cooling down", mp, hero().getStat(6));
		frames(20);
		// A 3-frame walk, then '*' (slot 2) in the frame after release, checks a blink can follow
		// a walk.
		ZYMIDlet.mainScreen.keyPressed(-4);
		frames(3);
		ZYMIDlet.mainScreen.keyReleased(-4);
		press('*'); // in the frame the walk ends
		assertTrue("a blink from a walk costs magic", hero().getStat(6) < mp);
		assertFalse(QuickBar.isReady(2));
	}

	@Test
	public void theEnemyComesAndStrikesAndTheHerosDeathRestartsInLevelOne() {
		Actor bear = actor(6);
		place(hero(), bear.getX() + 60, bear.getY(), 0);
		int x = bear.getX();
		frames(10);
		assertTrue("walks up to the hero", bear.getX() > x);
		int hp = hero().getStat(4);
		// At most 60 frames for the first strike.
		for (int i = 0; i < 60 && hero().getStat(4) == hp; i++)
			frame();
		// Attack 20, defence 15 gives 20 − 4 = 16 HP.
		assertEquals("strikes: the attack less three tenths of the defence", Math.max(1, bear.getAttack() - hero().getStat(9) * 3 / 10),
				hp - hero().getStat(4));
		// 1 HP, so the next strike ends the game: state 6; after 60 frames FIRE restarts in level
		// 1 at full HP.
		hero().stats[4] = 1;
		untilState(6);
		assertEquals("魔物太强大了，重新来过！", 6, GameCanvas.currentState);
		frames(60);
		press(-5);
		untilState(5);
		assertEquals(1, GameCanvas.levelId);
		assertEquals(232, hero().getX());
		assertEquals(216, hero().getY());
		assertEquals(hero().getStat(5), hero().getStat(4));
		assertEquals("level 1's entry row ends the game-over fade", 0, FadeIn.state);
	}

	@Test
	public void potionsRestoreOnlyWhatIsMissingAndTheMapToggles() {
		// Key '7' uses quick bar item 0; at full HP it must not be spent.
		int herbs = QuickBar.itemCounts[0];
		press('7');
		assertEquals("无需使用药品", herbs, QuickBar.itemCounts[0]);
		hero().stats[4] = 10;
		press('7');
		assertTrue(hero().getStat(4) > 10);
		assertEquals(herbs - 1, QuickBar.itemCounts[0]);
		boolean shown = GameManager.quickBarShown;
		// '#' toggles the quick bar.
		press('#');
		assertEquals(!shown, GameManager.quickBarShown);
	}

	@Test
	public void walkingOntoAnItemPicksItUpUnlessTheBagIsFull() {
		Actor item = actor(7);
		// Every bag slot taken, so the pickup must fail.
		for (int i = 0; i < Inventory.MAX_INVENTORY; i++)
			Inventory.setEntry(i, 0, 1);
		// 20 px above the item, then 3 frames down onto it.
		place(hero(), item.getX(), item.getY() - 20, 3);
		hold(-2, 3);
		assertFalse("背包已满！", item.isRemoved());
		Inventory.resetAll();
		// Still standing on it, so emptying the bag is enough: it is taken within 2 frames as item
		// 48.
		frames(2);
		assertTrue(item.isRemoved());
		assertEquals(1, Inventory.getCountOf(48));
	}
}

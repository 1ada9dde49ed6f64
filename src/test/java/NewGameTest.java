import static org.junit.Assert.*;

import org.junit.Test;

/** Job 3: 开启征途 runs the loading screen, then level 0 is in play with its hero, actors and scripts. */
public class NewGameTest extends GameHarness {

	@Test
	public void newGameLoadsLevelZero() {
		toMainMenu();
		frames(100);
		press(-5);
		// State 4 is the loading screen, entered at once by FIRE.
		assertEquals("loading screen", 4, GameCanvas.currentState);
		assertEquals(0, GameCanvas.levelId);
		untilState(5);
		assertEquals(100, LoadingScreen.progress);
		assertEquals(0, hero().getType());
		assertEquals(200, hero().getX());
		assertTrue(hero().isActive());
		// Expected actor type per slot; slot 0 is the hero.
		int[] types = { 0, 2, 20, 12, 1, 1, 37, 4, 5, 1 };
		for (int slot = 0; slot < types.length; slot++)
			assertEquals(types[slot], actor(slot).getType());
		assertTrue(actor(6) instanceof Enemy);
		assertTrue(actor(7) instanceof PickupItem);
		// One script condition per actor slot.
		assertEquals(types.length, ScriptData.conditions.length);
		assertEquals(1, MovieData.movieCount);
		// 25 tiles of 16 px give 400 px.
		assertEquals(25 * 16, GameMap.mapWidthPx);
		// 200 less half the screen width.
		assertEquals("the camera follows the hero", hero().getX() - GameConfig.halfScreenWidth, GameManager.cameraX);
	}
}

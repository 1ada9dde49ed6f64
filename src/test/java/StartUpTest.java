import static org.junit.Assert.*;

import org.junit.Test;

/** Jobs 1 start-up, 2 main menu, 5 help and about, 6 music, 7 more games. */
public class StartUpTest extends GameHarness {

	@Test
	public void splashThenSoundPromptThenMainMenu() {
		// Boot has already played the splash, so tickCount is reset to see it again.
		SplashScreen.tickCount = 0; // the logo shows once a run
		GameCanvas.changeState((byte) 0);
		frame();
		for (int i = 0; i < 100 && GameCanvas.currentState == 0; i++)
			frame();
		assertEquals("开启声音? prompt", 1, GameCanvas.currentState);
		// Left soft answers yes; toMainMenu uses right soft for no.
		press(-6); // 是
		assertEquals(3, GameCanvas.currentState);
		assertTrue(SoundManager.isEnabled());
	}

	@Test
	public void theMenuHasSevenItemsAndAsksBeforeQuitting() {
		toMainMenu();
		frames(100);
		assertTrue("title effect", Events.snowOn);
		// Seven downs from item 0 come back to item 0, so the menu wraps at seven items; one up
		// from 0 gives 6.
		for (int i = 0; i < 7; i++)
			press(-2);
		assertEquals(0, MainMenu.menu.index);
		press(-1);
		assertEquals(6, MainMenu.menu.index);
		press(-5);
		assertTrue("要退出游戏？", MainMenu.confirmExit);
		// Right soft cancels the quit question and stays on the title.
		press(-7);
		assertFalse(MainMenu.confirmExit);
		assertEquals(3, GameCanvas.currentState);
	}

	@Test
	public void helpScrollsAndPausesAboutReturnsOnAnyKey() {
		toMainMenu();
		frames(100);
		// Item 2 is help (TitleScreen state 1); item 3 is about (state 2), which any key closes.
		press(-2);
		press(-2);
		press(-5);
		assertEquals(1, TitleScreen.state);
		int offset = HelpScreen.scrollOffset;
		frames(3);
		assertTrue("the text scrolls", HelpScreen.scrollOffset > offset);
		press(-6); // 暂停
		offset = HelpScreen.scrollOffset;
		frames(3);
		assertEquals("paused", offset, HelpScreen.scrollOffset);
		press(-7);
		assertEquals(0, TitleScreen.state);
		press(-2);
		press(-5);
		assertEquals(2, TitleScreen.state);
		press('5');
		assertEquals(0, TitleScreen.state);
	}

	@Test
	public void musicItemTogglesSoundAndMoreGamesAsksThePhoneToOpenTheUrl() {
		toMainMenu();
		frames(100);
		// Item 4 toggles music; item 5 is more games.
		for (int i = 0; i < 4; i++)
			press(-2);
		boolean on = SoundManager.isEnabled();
		press(-5);
		assertEquals(!on, SoundManager.isEnabled());
		press(-2);
		press(-5);
		// The phone message comes through the emulator's listener set in MidletRunner, so up to 20
		// frames are allowed.
		for (int i = 0; i < 20 && System.getProperty("phone.message") == null; i++)
			frame();
		assertTrue(System.getProperty("phone.message"), System.getProperty("phone.message").endsWith("http://localhost/"));
	}
}

import static org.junit.Assert.*;

import org.junit.Test;

/** Jobs 1 and 2: start-up reaches the main menu; the sound prompt's answers; the menu's items. */
public class StartUpTest extends GameHarness {

	@Test
	public void splashThenSoundPromptThenMainMenu() {
		GameCanvas.changeState((byte) 0);
		frame();
		assertEquals(0, GameCanvas.currentState);
		for (int i = 0; i < 100 && GameCanvas.currentState == 0; i++)
			frame();
		assertEquals("开启声音? prompt", 1, GameCanvas.currentState);
		press(-6); // 是
		assertEquals(3, GameCanvas.currentState);
		assertTrue(SoundManager.isEnabled());
	}
}

import static org.junit.Assert.*;

import org.junit.Test;

/** Job 3: 开启征途 loads level 0 with the hero, the actors and the script rows. */
public class NewGameTest extends GameHarness {

	@Test
	public void newGameLoadsLevelZero() {
		toMainMenu();
		frames(120);
		assertEquals(3, GameCanvas.currentState);
		press(-5);
		System.out.println("state after fire " + GameCanvas.currentState + " menu " + MainMenu.introPos + " " + MainMenu.delayFrames);
		for (int i = 0; i < 300 && GameCanvas.currentState != 5; i++)
			frame();
		assertEquals(5, GameCanvas.currentState);
	}
}

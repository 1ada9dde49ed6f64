import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;

/**
 * ZYMIDlet as MicroEmulator starts it (MidletRunner): waits for the game thread to load res/config.cfg,
 * then stops that thread so that each test drives the frames itself: frame() is one turn of
 * GameCanvas.run (key state, then paint).
 */
@RunWith(MidletRunner.class)
public abstract class GameHarness {
	static Graphics g;

	@BeforeClass
	public static void boot() throws Exception {
		// MidletRunner keeps one class loader for every test class, so g survives from the first
		// boot and later classes skip the wait.
		if (g != null)
			return;
		// Waits at most 200 × 50 ms = 10 s for the screen and the config, then goes on without
		// failing.
		for (int i = 0; i < 200 && (ZYMIDlet.mainScreen == null || ConfigLoader.settingThree == null); i++)
			Thread.sleep(50);
		// Stops the game's own loop so that only the tests call paint; the sleep gives its running
		// turn time to end.
		GameCanvas.running = false;
		Thread.sleep(300);
		// An off-screen image of the game's screen size, so paint draws nowhere visible.
		g = Image.createImage(GameConfig.screenWidth, GameConfig.screenHeight).getGraphics();
	}

	static void frame() {
		KeyState.updateKeyState();
		ZYMIDlet.mainScreen.paint(g);
	}

	static void frames(int n) {
		for (int i = 0; i < n; i++)
			frame();
	}

	/** MicroEmulator key codes: -1 up, -2 down, -3 left, -4 right, -5 fire, -6 left soft, -7 right soft; digits as '0'.. */
	static void press(int keyCode) {
		ZYMIDlet.mainScreen.keyPressed(keyCode);
		// One frame while the key is held and one after release, so the key state sees both edges.
		frame();
		ZYMIDlet.mainScreen.keyReleased(keyCode);
		frame();
	}

	/** From the splash to the main menu, sound off ("否"). */
	static void toMainMenu() {
		// Restarts at the splash; at most 100 frames for it to end.
		GameCanvas.changeState((byte) 0);
		for (int i = 0; i < 100 && GameCanvas.currentState == 0; i++)
			frame();
		press(-7);
	}

	/** 开启征途: the loading screen runs until level 0 is in play. */
	static void newGame() {
		toMainMenu();
		frames(100); // the title fades in
		press(-5);
		untilState(5);
		// Fewer than 8 actor slots means level 0's actors were never loaded.
		if (ActorList.lastSlot < 8)
			throw new AssertionError("level 0 not in play: state " + GameCanvas.currentState + " menu " + TitleScreen.state
					+ " scene " + GameManager.sceneType + " slots " + ActorList.lastSlot + " arg " + GameCanvas.levelId + " stage " + LoadingScreen.stage);
	}

	/** Frames until the game is in the given state; the loading screen loads on a thread of its own. */
	static void untilState(int state) {
		// At most 1000 frames with 5 ms sleeps, so the loading thread gets time; a timeout does
		// not fail here, the callers assert.
		for (int i = 0; i < 1000 && GameCanvas.currentState != state; i++) {
			frame();
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
			}
		}
		// Three more frames let the new state settle before the test looks.
		frames(3);
	}

	/** At most n frames, until the world is in the given scene type (GameManager.sceneType). */
	static void untilScene(int type, int n) {
		for (int i = 0; i < n && GameManager.sceneType != type; i++)
			frame();
	}

	/** Holds a key for n frames, then lets it go. */
	static void hold(int keyCode, int n) {
		ZYMIDlet.mainScreen.keyPressed(keyCode);
		frames(n);
		ZYMIDlet.mainScreen.keyReleased(keyCode);
		frame();
	}

	static Hero hero() {
		return GameManager.hero;
	}

	static Actor actor(int slot) {
		return ActorList.findActor(slot);
	}

	/** Test set-up: puts an actor at a pixel position, facing dir, and lets one frame index it. */
	static void place(Actor a, int x, int y, int dir) {
		a.place(x, y, dir);
		frame();
	}
}

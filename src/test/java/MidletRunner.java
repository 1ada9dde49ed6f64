import org.junit.runners.BlockJUnit4ClassRunner;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.classloader.MIDletClassLoader;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

/**
 * Runs a test class inside MicroEmulator's MIDlet class loader, where ZYMIDlet runs as the emulator
 * started it (320x240, Headless): the test then sees the game's own static state, and the game's
 * resource calls (Class.getResourceAsStream) go through the emulator as on a phone.
 */
public class MidletRunner extends BlockJUnit4ClassRunner {
	private static ClassLoader midletLoader;

	public MidletRunner(Class<?> testClass) throws Exception {
		// Loading the test class through the game's loader makes its static references reach the
		// game's own classes and state.
		super(boot().loadClass(testClass.getName()));
	}

	private static synchronized ClassLoader boot() throws Exception {
		// Synchronized and done once: every test class shares one emulator and one game.
		if (midletLoader == null) {
			// what the phone was asked to show (platformRequest), for the tests: System is shared by both loaders
			Message.addListener(new MessageListener() {
				public void showMessage(int level, String title, String text, Throwable throwable) {
					// System.setProperty rejects a null value, so a null text is stored as "null".
					System.setProperty("phone.message", String.valueOf(text));
				}
			});
			Headless.main(new String[] { "--quiet", "--resizableDevice", "320", "240", "ZYMIDlet" });
			// Waits at most 10 s; if no MIDlet starts, the next line throws.
			for (int i = 0; i < 200 && MIDletBridge.getCurrentMIDlet() == null; i++)
				Thread.sleep(50);
			MIDletClassLoader loader = (MIDletClassLoader) MIDletBridge.getCurrentMIDlet().getClass().getClassLoader();
			// JUnit's annotations must be the runner's own classes
			String[] shared = { "org.junit.Test", "org.junit.Before", "org.junit.After", "org.junit.BeforeClass",
					"org.junit.AfterClass", "org.junit.runner.RunWith" };
			// Otherwise the loader defines its own copies, and JUnit would find no @Test it knows.
			for (int i = 0; i < shared.length; i++)
				loader.disableClassPreporcessing(shared[i]);
			midletLoader = loader;
		}
		return midletLoader;
	}
}

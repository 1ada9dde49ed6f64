/**
 * Static scene state; reset zeroes recordCount and sets cameraTarget to -1.
 */
public final class SceneState {
	public static boolean peaceful;

	public static int startLevel = 0;

	public static int recordCount = 0;

	public static int cameraTarget;

	public static final void reset() {
		recordCount = 0;
		cameraTarget = -1;
	}
}

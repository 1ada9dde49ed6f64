public final class SceneState {
	public static boolean active;

	public static int counter = 0;

	public static int step = 0;

	public static int target;

	public static final void reset() {
		step = 0;
		target = -1;
	}
}

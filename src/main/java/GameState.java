/**
 * Low-level game state.
 */
public final class GameState {
    public static int lastState;
    public static Hero currentScene;
    public static short viewX, viewY;
    public static short viewZoom;

    public static void resetScene() {
        lastState = -1;
        currentScene = null;
        System.gc();
    }
}

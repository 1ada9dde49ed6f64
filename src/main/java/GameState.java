/**
 * The saved game as SaveManager.loadState reads it, until GameManager.loadGame takes it.
 */
public final class GameState {
    public static int savedLevel;
    public static Hero savedHero;
    public static short savedProgress, savedX;
    public static short savedY;

    public static void clear() {
        // -1 means no saved level; progress and position keep their values.
        savedLevel = -1;
        savedHero = null;
        System.gc();
    }
}

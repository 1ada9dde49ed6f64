/*
 * Runs the game session and hands each frame to whichever scene is active. startNewGame, loadGame
 * and travelTo each record a phase before asking GameCanvas to load a level, and initScene reads
 * that phase to decide where the hero is placed. update and render switch on sceneType and route
 * to one of eight scene handlers; any other value does nothing. release and releaseResources tear
 * down caches and loaders between sessions. The static fields (hero, camera, bounds, role id
 * lists) are shared state that other classes read and write directly.
 */
import javax.microedition.lcdui.Graphics;

public final class GameManager {
    /**
     * Selects the handler that update and render call: 0 world view, 1 script runner, 2 movie, 3
     * text script, 4 camera pan, 5 shop stage, 6 menu, 7 shop panel.
     */
    public static byte sceneType;

    public static Actor[] roles;
    public static Hero hero;
    public static int cameraX;
    public static int cameraY;
    public static Bounds screenBounds = new Bounds();
    public static Bounds activeBounds = new Bounds();
    public static Bounds visibleBounds = new Bounds();
    public static short roleCount;
    /**
     * Fixed capacity of 120; only the first roleCount entries are meaningful, as
     * ScriptRunner.updateActors loops up to roleCount.
     */
    public static short[] roleIds = new short[120];
    public static short visibleCount;
    public static short[] visibleIds = new short[120];
    public static boolean enemyInfoShown = false;
    public static boolean minimapShown = false;
    public static boolean quickBarShown = false;
    public static boolean hudShown = true;
    /**
     * initScene reads this. PHASE_LOAD puts the hero at the saved coordinates, PHASE_TRAVEL at the
     * ValueStore target, and PHASE_NEW keeps whatever resetAfterLoad leaves.
     */
    public static byte phase;

    private static final byte PHASE_NEW = 0;

    private static final byte PHASE_LOAD = 1;

    static final byte PHASE_TRAVEL = 2;

    public static final void startNewGame() {
        phase = PHASE_NEW;

        // The hero has to exist before loadLevel, because initScene dereferences it without a null
        // check.
        hero = EntityFactory.createHero();
        initSystems();
        StoryProgress.reset();
        // setStartPoint writes SceneState.startLevel, and the next line reads it, so these two
        // calls must stay in this order.
        setStartPoint(0, 0);      //初始场景点
        GameCanvas.loadLevel(SceneState.startLevel);
    }

    public static final void loadGame() {
        phase = PHASE_LOAD;
        SaveManager.loadState();
        hero = GameState.savedHero;
        // The level goes into a local here because GameState.clear runs before loadLevel needs it.
        int level = GameState.savedLevel;
        StoryProgress.setProgress(GameState.savedProgress);
        GameState.clear();
        initSystems();
        GameCanvas.loadLevel(level);
    }

    public static final void travelTo(int level) {
        phase = PHASE_TRAVEL;
        // Travel keeps the current hero and skips initSystems. Callers set ValueStore.targetX,
        // targetY and targetDirection first, as ScriptRunner's teleport command does.
        GameCanvas.loadLevel(level);
    }

    private static void setStartPoint(int level, int progress) {
        SceneState.startLevel = level;
        StoryProgress.setProgress(progress);
    }

    private static void initSystems() {
        TileBufferRenderer.createBuffer();
        RandomRoll.reset();
    }

    public static void release() {
        releaseResources();
        hero = null;
        // Dropping the hero means the next startNewGame or loadGame builds a fresh one.
        System.gc();
    }

    public static void initScene() {
        hero.resetAfterLoad();

        if (phase == PHASE_LOAD) {
            // Hero state slots 8, 9 and 10 take x, y and direction. A loaded game always faces
            // direction 0.
            hero.state[8] = GameState.savedX;
            hero.state[9] = GameState.savedY;
            hero.state[10] = 0;
        } else if (phase == PHASE_TRAVEL) {
            hero.state[8] = ValueStore.targetX;
            hero.state[9] = ValueStore.targetY;
            hero.state[10] = ValueStore.targetDirection;
        }

        StateStack.resetStack();
        // The codes match sceneType; ScriptRunner pushes 2, 3, 4 and 5 when it starts a movie,
        // dialogue, camera pan or shop.
        StateStack.pushState((byte) 0);
        ViewController.followActor(SceneState.cameraTarget);
        KeyState.resetKeys();
        SoundManager.stop();
        System.gc();
    }

    public static void releaseResources() {
        EntityCache.clearSlots();
        MapLoader.unloadMap();
        ScriptLoader.unloadScripts();
        SceneLoader.unloadScene();
        MovieLoader.unloadMovies();
        TextLayout.clearData();
        ActorList.initActors();
        System.gc();
    }

    /**
     * Keep this switch in step with the one in render, or a scene would update without drawing, or
     * draw without updating.
     */
    public static void update() {
        switch (sceneType) {
            case 0:
                WorldView.updateFrame();
                return;
            case 1:
                ScriptRunner.update();
                return;
            case 2:
                MoviePlayer.update();
                return;
            case 3:
                TextScript.updateScript();
                return;
            case 4:
                CameraPan.update();
                return;
            case 5:
                ShopStage.update();
                return;
            case 6:
                MenuStage.update();
                return;
            case 7:
                ShopPanel.update();
                return;
            default:
                return;
        }
    }

    public static void render(Graphics graphics) {
        switch (sceneType) {
            case 0:
                WorldView.renderFrame(graphics);
                return;
            case 1:
                ScriptRunner.render(graphics);
                return;
            case 2:
                MoviePlayer.render(graphics);
                return;
            case 3:
                TextScript.renderScript(graphics);
                return;
            case 4:
                CameraPan.render(graphics);
                return;
            case 5:
                ShopStage.render(graphics);
                return;
            case 6:
                MenuStage.render(graphics);
                return;
            case 7:
                ShopPanel.render(graphics);
                return;
            default:
                return;
        }
    }

    public static void setSceneType(byte type) {
        sceneType = type;
    }

    public static Hero getHero() {
        return hero;
    }

    public static Actor getRole(int i) {
        // Goes through ActorList rather than the roles array.
        return ActorList.getActor(i);
    }
}

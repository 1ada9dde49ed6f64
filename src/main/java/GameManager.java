import javax.microedition.lcdui.Graphics;

public final class GameManager {
    public static byte sceneType;

    public static Actor[] roles;
    public static Hero hero;
    public static int cameraX;
    public static int cameraY;
    public static Bounds tempListA = new Bounds();
    public static Bounds tempListB = new Bounds();
    public static Bounds tempListC = new Bounds();
    public static short roleCount;
    public static short[] roleIds = new short[120];
    public static short tempCounter;
    public static short[] tempIds = new short[120];
    public static boolean paused = false;
    public static boolean loading = false;
    public static boolean shopVisible = false;
    public static boolean musicOn = true;
    public static byte phase;

    private static final byte PHASE_NEW = 0;

    private static final byte PHASE_LOAD = 1;

    private static final byte PHASE_SHOP = 2;

    public static final void startNewGame() {
        phase = PHASE_NEW;

        hero = EntityFactory.createHero();
        initSystems();
        StoryProgress.reset();
        setStartPoint(0, 0);      //初始场景点
        GameCanvas.requestState(SceneState.counter);
    }

    public static final void loadGame() {
        phase = PHASE_LOAD;
        SaveManager.loadState();
        hero = GameState.currentScene;
        int lastState = GameState.lastState;
        StoryProgress.setProgress(GameState.viewX);
        GameState.resetScene();
        initSystems();
        GameCanvas.requestState(lastState);
    }

    public static final void enterState(int state) {
        phase = PHASE_SHOP;
        GameCanvas.requestState(state);
    }

    private static void setStartPoint(int counter, int progress) {
        SceneState.counter = counter;
        StoryProgress.setProgress(progress);
    }

    private static void initSystems() {
        TileBufferRenderer.createBuffer();
        RandomRoll.reset();
    }

    public static void release() {
        releaseResources();
        hero = null;
        System.gc();
    }

    public static void initScene() {
        hero.resetAfterLoad();

        if (phase == PHASE_LOAD) {
            hero.state[8] = GameState.viewY;
            hero.state[9] = GameState.viewZoom;
            hero.state[10] = 0;
        } else if (phase == PHASE_SHOP) {
            hero.state[8] = ValueStore.first;
            hero.state[9] = ValueStore.second;
            hero.state[10] = ValueStore.third;
        }

        StateStack.resetStack();
        StateStack.pushState((byte) 0);
        ViewController.showDialogById(SceneState.target);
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
                PathWalker.walkToTarget();
                return;
            case 5:
                LevelStage.updateLevel();
                return;
            case 6:
                BattleScreen.endState();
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
                PathWalker.renderPath(graphics);
                return;
            case 5:
                LevelStage.renderLevel(graphics);
                return;
            case 6:
                BattleScreen.renderState(graphics);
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
        return ActorList.getActor(i);
    }
}

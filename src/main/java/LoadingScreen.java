/*
 * Runs the level loading screen. start resets the counters and spawns a thread that calls
 * advanceStage until stage reaches 100, running the level's loading jobs in a fixed order. advance
 * moves the shown progress forward and switches the canvas to state 5 once both progress and stage
 * reach 100. render draws the art, the progress bar clipped to the current progress, the level
 * name and the percentage. stop drops the art and the bar.
 */
import javax.microedition.lcdui.Graphics;

public final class LoadingScreen
{
    public static Rect progressBar;
    public static int progress;
    public static int stage;
    public static SpriteData art;
    
    public static void start() {
        LoadingScreen.progress = 0;
        LoadingScreen.stage = 0;
        LoadingScreen.progressBar = Rect.inset(1, 1);
        GameMap.levelIndex = GameCanvas.levelId;
        LoadingScreen.art = new SpriteData(GameTables.getDefaultValue());
        new Thread() {
            public final void run() {
                try {
                    // Each call does at most one loading job or one increment. If a job throws,
                    // the thread ends with stage below 100, so advance never switches state.
                    while (LoadingScreen.stage < 100) {
                        advanceStage();
                    }
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }.start();
    }
    
    public static void stop() {
        LoadingScreen.progressBar = null;
        LoadingScreen.art = null;
        System.gc();
    }
    
    public static void advance() {
        // Progress rises by 3 per call up to 95 freely; after that it rises only while it is
        // behind stage. For example, progress 99 with stage 100 becomes 102, which the next check
        // caps at 100 before changing state.
        if (LoadingScreen.progress < LoadingScreen.stage || LoadingScreen.progress < 95) {
            LoadingScreen.progress += 3;
        }
        if (LoadingScreen.progress >= 100 && LoadingScreen.stage >= 100) {
            LoadingScreen.progress = 100;
            GameCanvas.changeState((byte)5);
        }
    }
    
    public static void render(final Graphics graphics) {
        TextRenderer.fillScreen(graphics, Colors.colorBlack);
        final short halfScreenWidth = GameConfig.halfScreenWidth;
        final short halfScreenHeight = GameConfig.halfScreenHeight;
        if (LoadingScreen.art != null) {
            LoadingScreen.art.drawFrame(graphics, GameTables.getAltSecond(0), 0, halfScreenWidth, halfScreenHeight);
            // The clip width equals progress, so the second frame shows only from 50 pixels left
            // of center for progress pixels, a bar that is 100 pixels wide at 100%.
            graphics.setClip(halfScreenWidth - 50, halfScreenHeight - 5, LoadingScreen.progress, 10);
            LoadingScreen.art.drawFrame(graphics, GameTables.getAltSecond(1), 0, halfScreenWidth, halfScreenHeight);
            // Restores the full-screen clip so that the third frame and the text are not cut off.
            graphics.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
            LoadingScreen.art.drawFrame(graphics, GameTables.getAltSecond(2), 0, halfScreenWidth, halfScreenHeight);
        }
        graphics.setColor(Colors.colorWhite);
        graphics.drawRect(LoadingScreen.progressBar.x, LoadingScreen.progressBar.y, LoadingScreen.progressBar.width, LoadingScreen.progressBar.height);
        graphics.setFont(Fonts.title);
        TextRenderer.drawOutlinedString(graphics, GameMap.getLevelName(), GameConfig.halfScreenWidth, halfScreenHeight - Fonts.lineHeight * 2, 33, 16172934, 6117721);
        final String percentText = new StringBuffer(String.valueOf(LoadingScreen.progress)).append("%").toString();
        graphics.setFont(Fonts.regular);
        TextRenderer.drawOutlinedString(graphics, percentText, GameConfig.halfScreenWidth, halfScreenHeight + Fonts.lineHeight * 2, 33, 16172934, 32527);
    }
    
    /**
     * Stages 5, 10, 16, 17 and 99 each do one job and move to the next stage. Every other stage
     * below 100 just increments. At 100 or above, no branch matches and stage is returned
     * unchanged.
     */
    public static int advanceStage() {
        final int levelId = GameCanvas.levelId;
        if (LoadingScreen.stage < 5) {
            ++LoadingScreen.stage;
        }
        else if (LoadingScreen.stage < 6) {
            // This runs before the map, text, movie, scene and script loads, so the previous
            // resources are released first.
            GameManager.releaseResources();
            LoadingScreen.stage = 6;
        }
        else if (LoadingScreen.stage < 10) {
            ++LoadingScreen.stage;
        }
        else if (LoadingScreen.stage < 11) {
            MapLoader.loadMap(levelId);
            LoadingScreen.stage = 11;
        }
        else if (LoadingScreen.stage < 15) {
            ++LoadingScreen.stage;
        }
        else if (LoadingScreen.stage < 16) {
            LoadingScreen.stage = 16;
        }
        else if (LoadingScreen.stage < 17) {
            TextLayout.loadTextData(levelId);
            LoadingScreen.stage = 17;
        }
        else if (LoadingScreen.stage < 18) {
            MovieLoader.loadMovies(levelId);
            LoadingScreen.stage = 18;
        }
        else if (LoadingScreen.stage < 99) {
            ++LoadingScreen.stage;
        }
        else if (LoadingScreen.stage < 100) {
            SceneLoader.loadScene(levelId);
            ScriptLoader.loadScripts(levelId);
            LoadingScreen.stage = 100;
        }
        return LoadingScreen.stage;
    }
}

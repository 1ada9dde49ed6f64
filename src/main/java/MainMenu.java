/*
 * Runs the title menu in three stages: a short start delay, a fade-in overlay, then a seven-entry
 * button list with two modal pop-ups, one for a missing save and one to confirm exit. update and
 * render share the delay, fade and flag fields, and render is what advances the fade, so update
 * ignores input until render has brought fadeColor to fadeEnd. load must run before either,
 * because both use the counter and images it sets up.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MainMenu {
    /**
     * Entry 3's text also serves as the About screen's header, and the entry order must match the
     * index cases in update and renderMenu.
     */
    public static String[] menuItems = { "开启征途", "继续征途", "生存卷轴", "关于我们", "关闭音乐",
            "更多游戏", "结束征途" };
    public static Image background = null;
    public static Image buttonImage = null;
    public static SpriteData iconSprites = null;
    public static CyclicCounter menu = null;
    public static boolean showingEmptyArchive = false;
    public static boolean confirmExit = false;
    /**
     * update counts this down; at 0 the start effect plays, and afterwards it stays at -1. Since
     * load sets 5, the effect plays on the fifth update.
     */
    public static int delayFrames = 100;
    public static long fadeColor = 0;
    // ARGB overlay colour at which the fade-in ends
    public static long fadeEnd = 1610637408L;

    /**
     * The counter is created lazily but always reset, and each image loads only while its field is
     * null, so re-entering the menu keeps loaded assets but clears the highlight and both dialogs.
     */
    public static void load() {
        if (menu == null) {
            menu = new CyclicCounter(menuItems.length);
        }
        menu.reset();
        confirmExit = false;
        showingEmptyArchive = false;
        if (background == null) {
            background = GameIO.loadImage(GameConfig.backgroundPath);
        }
        if (buttonImage == null) {
            buttonImage = GameIO.loadImage(GameConfig.effectImagePath);
        }
        if (iconSprites == null) {
            iconSprites = EntityCache.getSlot(115);
        }
        delayFrames = 5;
        fadeColor = 0;
    }

    public static void unload() {
        menu = null;
        background = null;
        buttonImage = null;
        iconSprites = null;
    }

    public static void update() {
        // Any value below zero falls to the else branch and is set back to -1, so the count stops
        // falling once the effect has played.
        delayFrames--;
        if (delayFrames == 0) {
            Events.playEffect(6);
        } else {
            if (delayFrames > 0) {
                return;
            }
            delayFrames = -1;
        }
        if (fadeColor < fadeEnd) {
            return;
        }
        // Both dialogs are checked before navigation, so an open pop-up takes all input until it
        // is dismissed.
        if (showingEmptyArchive) {
            if (KeyState.anyPressedThisFrame()) {
                showingEmptyArchive = false;
            }
            return;
        }
        if (confirmExit) {
            if (KeyState.isPressedThisFrame(20480)) {
                TitleScreen.dispose();
                GameCanvas.exitGame();
            } else if (KeyState.isPressedThisFrame(8192)) {
                confirmExit = false;
            }
            return;
        }
        // When handleNavigation returns true the frame ends here, so the selection test below does
        // not run in that frame.
        if (menu.handleNavigation()) {
            return;
        }
        if (KeyState.isPressedThisFrame(16384)) {
            switch (menu.index) {
                case 0:
                    // Disposing the title screen first releases the menu images and sound before
                    // the game starts or loads.
                    TitleScreen.dispose();
                    GameManager.startNewGame();
                    break;
                case 1:
                    if (SaveManager.hasSave()) {
                        TitleScreen.dispose();
                        GameManager.loadGame();
                    } else {
                        showingEmptyArchive = true;
                    }
                    break;
                case 2:
                    TitleScreen.setState((byte) 1);
                    break;
                case 3:
                    TitleScreen.setState((byte) 2);
                    break;
                case 4:
                    // The toggle comes first, so isEnabled already reports the new setting and
                    // playback follows it.
                    SoundManager.toggleEnabled();
                    if (SoundManager.isEnabled()) {
                        SoundManager.resume();
                    } else {
                        SoundManager.stop();
                    }
                    break;
                case 5:
                    SmsBilling.openMoreGames();
                    break;
                case 6:
                    confirmExit = true;
                    break;
            }
        }
    }

    public static void render(Graphics graphics) {
        if (background != null) {
            graphics.drawImage(background, 0, 0, 0);
        }
        if (delayFrames > 0) {
            return;
        }
        Events.endPaint(graphics);
        // fadeColor climbs from 0 to fadeEnd (0x60006060) in 96 steps of 0x01000101, one per
        // rendered frame, and is held at fadeEnd afterwards.
        TextRenderer.drawPanel(graphics, Rect.EMPTY, (int) fadeColor);
        if (fadeColor < fadeEnd) {
            // one step on the alpha, green and blue channels per frame
            fadeColor += 16777473L;
            return;
        }
        fadeColor = fadeEnd;
        renderMenu(graphics);
        if (showingEmptyArchive) {
            // Sprite frame 8 is the backdrop for both dialogs; anchor 65 centres each line
            // horizontally on its baseline.
            iconSprites.drawFrame(graphics, 8, 0, GameConfig.halfScreenWidth,
                    GameConfig.halfScreenHeight);
            graphics.setColor(Colors.colorBlack);
            graphics.setFont(Fonts.regular);
            graphics.drawString("当前没有存档", GameConfig.halfScreenWidth,
                    GameConfig.halfScreenHeight - 10, 65);
            graphics.drawString("任意键返回", GameConfig.halfScreenWidth,
                    GameConfig.halfScreenHeight + 20, 65);
        }
        if (confirmExit) {
            iconSprites.drawFrame(graphics, 8, 0, GameConfig.halfScreenWidth,
                    GameConfig.halfScreenHeight);
            graphics.setColor(Colors.colorBlack);
            graphics.setFont(Fonts.regular);
            graphics.drawString("要退出游戏？", GameConfig.halfScreenWidth,
                    GameConfig.halfScreenHeight - 10, 65);
            graphics.drawString("是", GameConfig.halfScreenWidth - 50,
                    GameConfig.halfScreenHeight + 20, 65);
            graphics.drawString("否", GameConfig.halfScreenWidth + 50,
                    GameConfig.halfScreenHeight + 20, 65);
        }
    }

    private static void renderMenu(Graphics graphics) {
        // Buttons start 30 pixels down and step 30 apart, so the seven entries sit at y 30 to 210,
        // centred on the button image with anchor 3.
        short baseX = GameConfig.halfScreenWidth;
        int baseY = 30;
        for (int i = 0; i < menu.count; i++) {
            graphics.drawImage(buttonImage, baseX, baseY, 3);
            switch (i) {
                case 0:
                case 1:
                case 2:
                case 3:
                    iconSprites.drawFrame(graphics, i, 0, baseX, baseY);
                    break;
                case 4:
                    // The sound entry's icon follows the current setting: frame 6 when on, frame 5
                    // when off.
                    if (SoundManager.isEnabled()) {
                        iconSprites.drawFrame(graphics, 6, 0, baseX, baseY);
                    } else {
                        iconSprites.drawFrame(graphics, 5, 0, baseX, baseY);
                    }
                    break;
                case 5:
                    iconSprites.drawFrame(graphics, 9, 0, baseX, baseY);
                    break;
                case 6:
                    iconSprites.drawFrame(graphics, 4, 0, baseX, baseY);
                    break;
            }
            // Highlight frame 7 is drawn over the selected entry, one pixel right of the button
            // centre.
            if (menu.index == i) {
                iconSprites.drawFrame(graphics, 7, 0, baseX + 1, baseY);
            }
            baseY += 30;
        }
    }
}

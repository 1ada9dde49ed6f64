/*
 * Routes the in-game menu: the mode byte picks which page gets update and paint each frame, and
 * within this class only setMode changes it. A switch runs the old page's leave hook before the
 * new page's entry hook, so cursors and popups are reset on each change. drawTabBar is the
 * backdrop each page paints first; background is loaded lazily from entity slot 116 there or in
 * init, and unload releases it after running every leave hook.
 */
import javax.microedition.lcdui.Graphics;

// 子界面总管理器
public final class GameMenu {
    /**
     * Only 0 to 7 are dispatched; any other value makes update and paint do nothing.
     */
    public static byte mode; // 当前子界面模式 (1=属性, 3=技能点)

    public static Rect panel = new Rect();
    public static SpriteData background = null; // 背景 (slot 116: 背景框 + 标签高亮)

    // 加载
    public static void init() {
        if (background == null) {
            background = EntityCache.getSlot(116);
        }
        MainMenuScreen.resetConfirm();
    }

    // 清理
    public static void unload() {
        // Runs every page's leave hook regardless of the current mode.
        MainMenuScreen.resetMenu();
        AttributePage.closeDetail();
        EquipmentPage.unload();
        SkillPointPage.leave();
        InventoryScreen.clearFlags();
        HelpScreen.deactivate();
        // A later drawTabBar reloads the sprite when it is null.
        background = null;
    }

    // 逻辑更新 (分发到当前子界面)
    public static void update() {
        switch (mode) {
            case 0: MainMenuScreen.handleInput(); break;
            case 1: AttributePage.update(); break;
            case 2: EquipmentPage.update(); break;
            case 3: SkillPointPage.update(); break;
            case 4: InventoryScreen.handleInput(); break;
            case 5: ScrollTextScreen.handleInput(); break;
            case 6: HelpScreen.handleInput(); break;
            case 7: CheatScreen.handleInput(); break;
        }
    }

    // 渲染 (分发到当前子界面)
    public static void paint(Graphics g) {
        switch (mode) {
            case 0: MainMenuScreen.paint(g); break;
            case 1: AttributePage.paint(g); break;
            case 2: EquipmentPage.paint(g); break;
            case 3: SkillPointPage.paint(g); break;
            case 4: InventoryScreen.paint(g); break;
            case 5: ScrollTextScreen.paint(g); break;
            case 6: HelpScreen.paint(g); break;
            case 7: CheatScreen.paint(g); break;
        }
    }

    // 模式切换
    public static void setMode(int m) {
        // 离开当前模式的清理
        switch (mode) {
            // Modes 5 and 7 have no leave step.
            case 0: MainMenuScreen.resetMenu(); break;
            case 1: AttributePage.closeDetail(); break;
            case 2: EquipmentPage.unload(); break;
            case 3: SkillPointPage.leave(); break;
            case 4: InventoryScreen.clearFlags(); break;
            case 6: HelpScreen.deactivate(); break;
        }
        // Setting the current mode again still runs both hooks, resetting that page.
        mode = (byte)m;
        // 进入新模式的初始化
        switch (mode) {
            case 0: MainMenuScreen.resetConfirm(); break;
            case 1: AttributePage.reset(); break;
            case 2: EquipmentPage.init(); break;
            case 3: SkillPointPage.reset(); break;
            case 4: InventoryScreen.resetState(); break;
            case 5: ScrollTextScreen.reset(); break;
            case 6: HelpScreen.activate(); break;
            case 7: CheatScreen.reset(); break;
        }
    }

    // 共用标签栏渲染 (各子界面共享)
    public static final void drawTabBar(Graphics g, int activeTab) {
        if (background == null) {
            background = EntityCache.getSlot(116);
        }
        // 背景
        g.setColor(0x524137);
        // Clears the whole screen before the background frame is drawn centred over it.
        g.fillRect(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
        background.drawFrame(g, 1, 0, GameConfig.halfScreenWidth, GameConfig.halfScreenHeight);
        // 上部区域: 多层框效果
        int tabTop = 10;
        int tabH = 25;
        int tabW = 75;
        // A 75 by 25 box centred near the top, framed by three rings 1, 2 and 3 px outside it.
        int tabX = GameConfig.halfScreenWidth - tabW / 2;
        g.setColor(0x3B2E28);
        g.fillRect(tabX, tabTop, tabW, tabH);
        g.setColor(0x69512D);
        g.drawRect(tabX - 1, tabTop - 1, tabW + 2, tabH + 2);
        g.setColor(0xE0D482);
        g.drawRect(tabX - 2, tabTop - 2, tabW + 4, tabH + 4);
        g.setColor(0x69512D);
        g.drawRect(tabX - 3, tabTop - 3, tabW + 6, tabH + 6);
        // 标签选中高亮 (frame 2, 在上部居中)
        if (activeTab >= 0) {
            background.drawFrame(g, 2, activeTab, GameConfig.halfScreenWidth, 22);
        }
        // 状态栏: 左右两项文字
        int dateY = 22 + Fonts.baseline;
        g.setFont(Fonts.font);
        int dateAnchor = Graphics.HCENTER | Graphics.BOTTOM;
        g.setColor(Colors.colorWhite);
        // Date and time centred at one quarter and three quarters of the width, bottom-anchored at
        // 22 + baseline.
        g.drawString(GameUtil.currentDate(), GameConfig.screenWidth * 1 / 4, dateY, dateAnchor);
        g.drawString(GameUtil.currentTime(), GameConfig.screenWidth * 3 / 4, dateY, dateAnchor);
    }
}

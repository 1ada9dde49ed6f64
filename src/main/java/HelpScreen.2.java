import javax.microedition.lcdui.Graphics;

public final class HelpScreen {
    private static int scrollOffset;
    private static Rect textArea = null;
    private static boolean autoScroll = false;

    public static void init() {
        textArea = Rect.centeredAt(0, 0, GameConfig.screenWidth * 3 / 4, GameConfig.screenHeight * 3 / 4);
        scrollOffset = 0;
    }

    public static void release() {
        textArea = null;
    }

    public static void update() {
        if (KeyState.isPressedThisFrame(4096)) {
            autoScroll = !autoScroll;
        }
        if (KeyState.isPressedThisFrame(8192)) {
            SceneManager2.clearState();
            release();
        }
    }

    public static void render(Graphics graphics) {
        graphics.setColor(Colors.colorWhite);
        String helpText = "<主菜单操作>&方向键：选择选项&左软键：确定&右软键：返回&&<英雄操作>&2,4,6,8键/方向键：移动&5/fire键：攻击/对话&1键：释放冰魔法&3键：释放火魔法&7/9键：补充生命/魔法&*键：使用闪烁技能&&<英雄特殊操作>&双击2,4,6,8键/方向键:开启瞬移动作&&<游戏操作>&#键：显示/隐藏[小地图、快捷栏]&0键：显示/隐藏[敌人信息]&左软键：显示游戏菜单&&<二连击>&单击动作结束后，短暂时间内按下5/fire键，80%几率开启二连击。&&<三连击>&二连击动作结束后，短暂时间内按下5键/fire键，80%几率开启三连击动作。&&<游戏窍门>&游戏过程中，如果您感到迷惑，可以使用左键唤出菜单,选择[任务]选项，相信会给您不小的帮助。";
        int textHeight = DrawUtil.drawScrolling(graphics, helpText, textArea.height - scrollOffset, textArea,
                17);
        if (!autoScroll) {
            scrollOffset += 3;
        }
        if (scrollOffset > textArea.height + textHeight + 5) {
            scrollOffset = 0;
        }
        graphics.setColor(15979397);
        graphics.setFont(Fonts.regular);
        graphics.drawString(MainMenu.menuItems[2], GameConfig.halfScreenWidth,
                Fonts.lineHeight / 2, 17);
        String pauseText = autoScroll ? "滚动" : "暂停";
        graphics.drawString(pauseText, 30, GameConfig.screenHeight - Fonts.lineHeight * 3 / 2,
                17);
        graphics.drawString("返回", GameConfig.screenWidth - 30, GameConfig.screenHeight
                - Fonts.lineHeight * 3 / 2, 17);
    }
}

/*
 * Two separate help views share scrollOffset. The tabbed view (activate, deactivate, handleInput,
 * paint) shows one of four texts picked by tabCursor. Held keys scroll it inside a clipped panel,
 * and back returns the game menu to mode 0. The standalone view (init, update, render, release)
 * moves a fixed text upward each frame inside textArea and returns to the title screen on back.
 * init has to run before render because render reads textArea.
 */
import javax.microedition.lcdui.Graphics;

public final class HelpScreen {
	/**
	 * Entry i pairs with helpTexts[i] and with tab button i in paint, whose loop is fixed at 4, so
	 * both arrays must keep four entries.
	 */
	public static String[] tabNames = {"按键","属性","效果","攻击"};
	public static String[] helpTexts = {
			"5/FIRE：攻击、对话&2/4/6/8：上下左右移动&方向键：上下左右移动&&双击方向键：在所在方向上，瞬移一段距离&&\ufe5f键：显示小地图/快捷栏&\ufe61键：使用闪烁技能(瞬间传送一段距离,可以迅速脱离敌人包围),冷却时间35秒&0键：显示怪物信息&左软键：确定&右软键：返回&&1/3：释放冰/火技能&7/9：使用药品&",
			"敏捷：提高防御力&力量：提高攻击力&智力：提高生命和魔法上限&&暴击：产生2倍的攻击&&自然属性：人物所附带的魔法效果，一共有5种：眩晕，冰冻，火焰，雷电，剧毒&&自然伤害值：攻击敌人的时候，攻击附带的魔法效果值与敌人对应效果值的差值，差值越大则敌人受到魔法效果伤害的几率越大，伤害值则就是这个差值。&",
			"眩晕：中此魔法效果后，将进入眩晕状态，持续时间6秒，每秒会造成少量伤害&&冰冻：中此魔法效果后，将进入冰冻状态，持续时间4秒，每秒减少生命为自然伤害值&&火焰：中此魔法效果后，将进入灼烧状态，持续时间2秒，每秒减少生命为2倍的自然伤害值&&雷电：中此魔法效果后，将进入电击状态，持续时间3秒，每秒减少生命为1.5倍自然伤害值&&剧毒：中此魔法效果后，将进入中毒状态，持续时间5秒，每秒减少生命为0.5倍自然伤害值&",
			"普通攻击：按一次攻击键后，会发射出一支带有眩晕效果的箭&&二连击：普通攻击结束后，短时间内按攻击键则可有80%几率开启二连击，释放一支毒箭&&三连击：二连击结束后，短时间内按攻击键则可有80%几率开启三连击动作，释放雷电&&攻击冷却时间：两次攻击的时间间隔。按下攻击键后，会在屏幕左上方显示倒计时的数字，只有此数字消失后，才允许发起下一次攻击。二连击，三连击不受此影响",		};
	public static Cycler tabCursor = new Cycler(4);
	/**
	 * Vertical shift of the text in pixels. The tabbed view keeps it between a negative limit and
	 * 0; the standalone view counts it up from 0.
	 */
	public static int scrollOffset = 0;
	public static void activate() {
		resetScroll();
	}

	public static void deactivate() {
		resetScroll();
	}

	private static void resetScroll() {
		scrollOffset = 0;
		tabCursor.reset();
	}

	public static void handleInput() {
		// When the cursor reports a tab change, the new text starts from the top, since the old
		// offset may exceed the new text's height.
		if (tabCursor.moveCursor()) scrollOffset = 0;
		// 8192: back key
		if (KeyState.isPressedThisFrame(8192))
			GameMenu.setMode(0);
	}
	public static void paint(Graphics g) {
		GameMenu.drawTabBar(g, 6);
		int contentX = 6,  contentY = 46;
		int tipW = GameConfig.screenWidth - 12, tipH = Fonts.fontHeight;
		g.setColor(0x141417);
		g.fillRoundRect(GameConfig.halfScreenWidth - tipW / 2, contentY, tipW, tipH, 7, 7);
		g.setColor(0xFFF0A3);
		g.drawString(tabNames[tabCursor.index] + "说明", GameConfig.halfScreenWidth,
				contentY + (tipH - Fonts.fontHeight) / 2, Graphics.HCENTER | Graphics.TOP);
		int tabBtnW = Fonts.charWidth * 2 + 4, tabBtnH = Fonts.fontHeight + 2;
		// Tab buttons sit 30 pixels above the bottom edge. Each is two characters plus 4 pixels
		// wide, laid out from contentX with 2-pixel gaps.
		int tabY = GameConfig.screenHeight - 30 - tabBtnH;
		for (int i = 0; i < 4; i++) {
			String label = tabNames[i];
			int tx = contentX + i * (tabBtnW + 2);
			int lblW = Fonts.stringWidth(label), lblH = Fonts.fontHeight;
			if (tabCursor.index == i) g.setColor(0xC3760A);
			else                      g.setColor(0x7E7B77);
			g.fillRoundRect(tx, tabY, tabBtnW, tabBtnH, 4, 4);
			g.setColor(0xDEA759);
			g.drawString(label, tx + (tabBtnW - lblW) / 2,
					tabY + (tabBtnH - lblH) / 2, Graphics.LEFT | Graphics.TOP);
		}
		// The panel fills the gap down to the tab row, because panelY + panelH works out to
		// screenHeight - 30 - tabBtnH, which is tabY.
		int panelW = GameConfig.screenWidth - 12, panelH = GameConfig.screenHeight - contentY - 30 - tipH - tabBtnH;
		int panelY = contentY + tipH;
		g.setColor(0x28282B);
		g.fillRoundRect(contentX, panelY, panelW, panelH, 7, 7);
		panelY += 10; panelW -= 20; panelH -= 10;
		g.setColor(0xFFFFFF);
		g.setClip(contentX + 10, panelY, panelW, panelH);
		// The clip keeps shifted text inside the inset area. drawWrappedText returns the text
		// height that drives the scroll limits, and the clip is then restored to the full screen.
		int totalH = TextRenderer.drawWrappedText(g, contentX + 10, panelY + scrollOffset, helpTexts[tabCursor.index], panelW);
		g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
		if (panelH > totalH) return;
		// Moves 5 pixels per frame while a key is held and stops once the text's bottom meets the
		// panel's. With panelH 200 and totalH 300 the offset halts at -100, and key mask 1 scrolls
		// back no further than 0.
		if (totalH + scrollOffset > panelH && KeyState.isHeld(2))
			scrollOffset -= 5;
		else if (scrollOffset < 0 && KeyState.isHeld(1))
			scrollOffset += 5;
	}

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
        // Key mask 4096 toggles autoScroll; below, the offset advances only while the flag is
        // false.
        if (KeyState.isPressedThisFrame(4096)) {
            autoScroll = !autoScroll;
        }
        if (KeyState.isPressedThisFrame(8192)) {
            TitleScreen.clearState();
            release();
        }
    }

    public static void render(Graphics graphics) {
        graphics.setColor(Colors.colorWhite);
        String helpText = "<主菜单操作>&方向键：选择选项&左软键：确定&右软键：返回&&<英雄操作>&2,4,6,8键/方向键：移动&5/fire键：攻击/对话&1键：释放冰魔法&3键：释放火魔法&7/9键：补充生命/魔法&*键：使用闪烁技能&&<英雄特殊操作>&双击2,4,6,8键/方向键:开启瞬移动作&&<游戏操作>&#键：显示/隐藏[小地图、快捷栏]&0键：显示/隐藏[敌人信息]&左软键：显示游戏菜单&&<二连击>&单击动作结束后，短暂时间内按下5/fire键，80%几率开启二连击。&&<三连击>&二连击动作结束后，短暂时间内按下5键/fire键，80%几率开启三连击动作。&&<游戏窍门>&游戏过程中，如果您感到迷惑，可以使用左键唤出菜单,选择[任务]选项，相信会给您不小的帮助。";
        // The text starts one area height down and rises by scrollOffset, so it enters from the
        // bottom; the returned height sets the restart point.
        int textHeight = TextRenderer.drawScrolling(graphics, helpText, textArea.height - scrollOffset, textArea,
                17);
        if (!autoScroll) {
            scrollOffset += 3;
        }
        // Restarts once the text has fully passed. With an area height of 240 and a text height of
        // 400, that is after the offset exceeds 645.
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

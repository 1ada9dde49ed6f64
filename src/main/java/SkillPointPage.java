/*
 * Lets the player view the hero's three skills and spend skill points, held in stats[24], to raise
 * them. Input passes through three states checked in order (confirm dialog, detail popup, plain
 * browsing), and each returns before the next is reached. The static selector, showingDetail and
 * confirming are shared by update and paint, which draws the list, then the popup, then the dialog
 * on top. GameMenu calls reset on entry as mode 3 and leave on exit.
 */
import javax.microedition.lcdui.Graphics;

// 技能点子界面
public final class SkillPointPage {
    /**
     * Its index selects the skill for names, descriptions, getSkillLevel and raiseSkill.
     */
    public static Cycler selector = new Cycler(3); // 3项选择器
    public static boolean showingDetail; // 详情弹窗是否显示
    public static boolean confirming; // 确认弹窗是否显示
    /**
     * Leaves 7 px at each side; drawSkillRow centres rows on this width.
     */
    public static int rowWidth = GameConfig.screenWidth - 12 - 2;
    /**
     * Height of each row's description frame; it also feeds the row spacing.
     */
    public static int rowGap = 20;

    // 重置
    public static void reset() {
        selector.reset();
        showingDetail = false;
        confirming = false;
    }

    // 由标签切换触发
    public static void leave() {
        // Same as reset, so leaving also returns the cursor to the first skill.
        reset();
    }

    // 逻辑更新
    public static void update() {
        // 确认弹窗
        if (confirming) {
            if (KeyState.isPressedThisFrame(16384) || KeyState.isPressedThisFrame(4096)) {
                // 是 → 消耗技能点+1
                if (GameManager.hero.stats[24] > 0) {
                    GameManager.hero.stats[24]--;
                    GameManager.hero.raiseSkill(selector.index);
                }
                // Only the dialog closes; showingDetail stays true, so the popup reappears for
                // another spend.
                confirming = false;
            } else if (KeyState.isPressedThisFrame(8192)) {
                confirming = false;
            }
            return;
        }

        // 详情弹窗
        if (showingDetail) {
            if (KeyState.isPressedThisFrame(16384) || KeyState.isPressedThisFrame(4096)) {
                // 有技能点 → 弹出确认弹窗, 否则打开商店
                if (GameManager.hero.stats[24] > 0) {
                    confirming = true;
                    return;
                }
                // With no points the confirm key opens shop service 2 and leaves showingDetail
                // set.
                ShopPanel.openService(2);
                return;
            }
            if (KeyState.isPressedThisFrame(8192)) {
                showingDetail = false;
            }
            return;
        }

        // 打开技能点详情弹窗
        if (KeyState.isPressedThisFrame(16384)) {
            // Only key 16384 opens the popup here, and the cursor can still move in the same
            // frame.
            showingDetail = true;
        }

        // 方向键导航
        selector.moveCursor();

        // 返回主菜单
        if (KeyState.isPressedThisFrame(8192)) {
            GameMenu.setMode(0);
        }
    }

    // 渲染
    public static void paint(Graphics g) {
        Hero hero = GameManager.hero;

        // 标签栏
        GameMenu.drawTabBar(g, 3);

        // 剩余技能点
        short points = hero.stats[24];
        // The points box leaves 6 px at each side.
        int pointsBoxW = GameConfig.screenWidth - 12;
        int pointsBoxH = Fonts.fontHeight + 4;
        int pointsBoxX = GameConfig.halfScreenWidth - pointsBoxW / 2;
        int pointsBoxY = 46;
        g.setColor(20, 20, 23);
        g.fillRoundRect(pointsBoxX, pointsBoxY, pointsBoxW, pointsBoxH, 7, 7);
        g.setColor(255, 240, 163);
        int pointsTextY = pointsBoxY + (pointsBoxH - Fonts.fontHeight) / 2;
        g.drawString("剩余技能点:" + points, GameConfig.halfScreenWidth, pointsTextY, Graphics.HCENTER | Graphics.TOP);

        // 3项技能 (复用 drawSkillRow 渲染)
        int startY = 48;
        for (int i = 0; i < 3; i++) {
            int rowX = pointsBoxX;
            // Rows are pointsBoxH + rowGap + 5 apart, starting one pointsBoxH below 48; e.g.
            // fontHeight 16 gives pointsBoxH 20 and rows at y 68, 113 and 158.
            int rowY = startY + (pointsBoxH + rowGap + 5) * i + pointsBoxH;
            int sk = hero.getSkillLevel(i);
            // The shown level is getSkillLevel plus one, so 0 displays as 等级:1.
            String skillName = SkillDescriptions.names[i] + " 等级:" + (sk + 1);
            // 技能名标题行 + 选中高亮
            boolean selected = selector.index == i;
            drawSkillRow(g, skillName, rowY, selected);
            // 技能简介文字
            String desc = SkillDescriptions.getSummary(i);
            TextRenderer.drawWrappedText(g, rowX + 5, rowY + pointsBoxH + 1, desc, rowWidth - 6);
            // ⊕ 加点按钮 (右侧)
            int btnSize = 15;
            // A 15 px square 10 px from the right edge, centred vertically on rowY + fontHeight +
            // rowGap / 2.
            int btnX = GameConfig.screenWidth - btnSize - 10;
            int btnY = rowY + Fonts.fontHeight + rowGap / 2 - btnSize / 2;
            g.setColor(99, 3, 7);
            g.fillRect(btnX, btnY, btnSize, btnSize);
            g.setColor(0, 3, 7);
            g.drawRect(btnX, btnY, btnSize, btnSize);
            g.setColor(selected ? 246 : 80, selected ? 219 : 80, selected ? 41 : 80);
            // Two 2 px bars crossing at the centre form the plus, yellow when selected and grey
            // otherwise.
            g.fillRect(btnX + btnSize / 2, btnY + 2, 2, btnSize - 3);
            g.fillRect(btnX + 2, btnY + btnSize / 2, btnSize - 3, 2);
        }

        // 详情弹窗
        if (showingDetail) {
            drawDetailPanel(g, selector.index);
        }

        // 确认弹窗
        if (confirming) {
            // Drawn last so it sits above both the list and the detail popup.
            InventoryScreen.drawConfirmDialog(g, "要加点吗？");
        }
    }

    // --- 技能行 ---
    private static void drawSkillRow(Graphics g, String skillName, int y, boolean selected) {
        // Equals 7 px, matching the inset built into rowWidth.
        int x = (GameConfig.screenWidth - rowWidth) / 2;
        int nameW = Fonts.stringWidth(skillName); // 文字宽度
        // hIcon is both the tab height and the side of the slanted triangle, so the tab ends in a
        // 45 degree edge.
        int hIcon = Fonts.fontHeight * 4 / 3 - 5; // 标题框高度 (也是三角形边长)
        int labelW = Fonts.charWidth / 2 + nameW; // 标题框含左右边距

        // 标题框底色
        if (selected) {
            g.setColor(150, 150, 150);
        } else {
            g.setColor(20, 20, 20);
        }
        // The triangle right after this fill reuses the same colour, so tab and slope read as one
        // shape.
        g.fillRect(x + 1, y + 1, labelW - 1, hIcon - 1);

        // 三角形 (与底色同色)
        g.fillTriangle(x + labelW, y, x + labelW, y + hIcon, x + labelW + hIcon, y + hIcon);
        // 标题框 橙色边框
        g.setColor(0xDEA759);
        // 外边
        g.drawLine(x + labelW, y, x + labelW + hIcon, y + hIcon);
        // Top and left borders only; the slanted edge closes the tab on the right.
        g.drawLine(x, y, x + labelW, y);
        g.drawLine(x, y, x, y + hIcon);
        g.setColor(0xD4A056);
        // 3D阴影
        g.drawLine(x + labelW + 1, y, x + labelW + hIcon + 1, y + hIcon);
        // 标题框
        g.setColor(0xDEA759);
        // Text centred in the rectangular part of the tab, nudged 2 px right.
        g.drawString(skillName, x + labelW / 2 + 2, y + (hIcon - Fonts.fontHeight) / 2,
                Graphics.HCENTER | Graphics.TOP);

        // 描述框区域 (铁灰)
        int descY = y + hIcon;
        int descW = rowWidth;
        int descH = rowGap;
        g.setColor(70, 65, 69);
        g.fillRect(x, descY, descW, descH);
        // 圆角边框 (填充底色后画)
        if (selected) {
            g.setColor(100, 100, 100);
        } else {
            g.setColor(0);
        }
        // A dark inner outline 1 px in, then the orange outer one, give the frame depth.
        g.drawRoundRect(x + 1, descY + 1, descW - 1, descH - 1, 5, 5);
        g.setColor(0xDEA759);
        g.drawRoundRect(x, descY, descW - 1, descH - 1, 5, 5);
    }

    // --- 弹窗 ---
    private static void drawDetailPanel(Graphics g, int skillIndex) {
        int panelW = 170;
        int panelH = Fonts.fontHeight * 3 / 2;
        int x = (GameConfig.screenWidth - panelW) / 2;
        // The panel is 240 px tall in total and centred vertically; e.g. a 320 px screen gives y
        // 40.
        int y = (GameConfig.screenHeight - 240) / 2; // 屏幕居中

        // 标题区
        g.setColor(70, 65, 69);
        g.fillRect(x, y, panelW, panelH);
        g.setColor(0);
        g.drawRoundRect(x + 1, y + 1, panelW - 1, panelH - 1, 5, 5);
        g.setColor(0xDEA759);
        g.drawRoundRect(x, y, panelW - 1, panelH - 1, 5, 5);
        g.setColor(0xDEA759);
        g.drawString(SkillDescriptions.names[skillIndex], x + panelW / 2, y + (panelH - Fonts.fontHeight) / 2,
                Graphics.HCENTER | Graphics.TOP);

        // 描述区 (标题区下方, 与标题区合计高240)
        int descY = y + panelH + 1;
        // Fills the rest of the 240 px after the title, starting 1 px below it.
        int descH = 240 - panelH;
        g.setColor(70, 65, 69);
        g.fillRect(x, descY, panelW, descH);
        g.setColor(0);
        g.drawRoundRect(x + 1, descY + 1, panelW - 1, descH - 1, 5, 5);
        g.setColor(0xDEA759);
        g.drawRoundRect(x, descY, panelW - 1, descH - 1, 5, 5);
        // 描述文字 (复用 TextRenderer 自动换行)
        g.setColor(0xDEA759);
        String skillDesc = SkillDescriptions.getDescription(skillIndex, GameManager.hero.getSkillLevel(skillIndex));
        // The description matches the skill's current level, so it changes after each raise.
        TextRenderer.drawWrappedText(g, x + 5, descY + 10, skillDesc, panelW - 6);

        // 按钮
        int btnW = Fonts.charWidth * 3;
        int btnH = Fonts.fontHeight * 3 / 2;
        // halfScreenHeight + 120 is the bottom of the 240 px panel, so buttons sit 2 px above it.
        int btnY = GameConfig.halfScreenHeight + 120 - btnH - 2;
        // 加点
        if (GameManager.hero.stats[24] > 0) {
            // Offered only while points remain, matching update, which opens the shop instead at
            // zero.
            InventoryScreen.drawButton(g, "加点", x + 2, btnY, btnW, btnH, false);
        }
        // 返回
        InventoryScreen.drawButton(g, "返回", GameConfig.halfScreenWidth + panelW / 2 - btnW - 4, btnY, btnW, btnH,
                false);
    }
}

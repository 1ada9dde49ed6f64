/*
 * Shows the hero's status page (resistances, recovery rates and the three body attributes) and
 * lets the player spend attribute points on those attributes. GameMenu calls update and paint each
 * frame while mode 1 is active, reset when the page is entered and closeDetail when it is left.
 * The static selector and showingDetail are shared by both: update moves the cursor or toggles the
 * popup, and paint highlights the selected button and draws that attribute's hint. Spending writes
 * the hero's stats array directly and then calls recalculateStats.
 */
import javax.microedition.lcdui.Graphics;

// 属性子界面
public final class AttributePage {
    public static final Cycler selector = new Cycler(3, 0); // 左右: 身体属性(敏捷/力量/智力)
    public static boolean showingDetail = false; // 详情弹窗是否显示
    // 身体属性详情描述 (0=敏捷, 1=力量, 2=智力)
    public static String[] hints = {
        "[敏捷]提升2点防御力.",
        "[力量]提升1点攻击.",
        "[智力]提升5点生命和魔法.",
    };
    // 区块尺寸
    public static int headerHeight = Fonts.fontHeight + 4;
    /**
     * Width of one attribute cell; drawAttributeButton fills exactly this width, border rings
     * included.
     */
    public static final int columnWidth = Fonts.charWidth * 3 + 5;
    public static final int rowHeight = Fonts.fontHeight * 3 / 2;

    /**
     * Entry hook from GameMenu.setMode(1): popup closed and cursor back to its start.
     */
    public static void reset() {
        showingDetail = false;
        selector.reset();
    }

    /**
     * Exit hook used by setMode and GameMenu.unload; unlike reset it keeps the cursor position.
     */
    public static void closeDetail() {
        showingDetail = false;
    }

    // 属性子界面逻辑更新
    public static void update() {
        // 详情弹窗模式
        if (showingDetail) {
            // 关闭详情
            if (KeyState.isPressedThisFrame(8192)) {
                showingDetail = false;
            }
            // 没有属性点时打开商店
            if (GameManager.hero.stats[25] < 1 && KeyState.isPressedThisFrame(16384)) {
                // With no points left, key 16384 leaves the popup and opens shop service 1, and
                // the return keeps the spend branch from running; key 4096 has no such fallback
                // and does nothing at zero points.
                showingDetail = false;
                ShopPanel.openService(1);
                return;
            }
            // 属性加点
            if (KeyState.isPressedThisFrame(4096) || KeyState.isPressedThisFrame(16384)) {
                Hero hero = GameManager.hero;
                // A point is spent only while one remains, so stats[25] never drops below zero
                // here. Column 0, 1 or 2 raises stats[26], [27] or [28], while paint shows
                // stats[20] to [22]; e.g. 3 points with the cursor on 1 leaves 2 points and
                // stats[27] one higher.
                if (hero.stats[25] > 0) {
                    hero.stats[25]--;
                    if (selector.index == 0) {
                        hero.stats[26]++;
                    }
                    if (selector.index == 1) {
                        hero.stats[27]++;
                    }
                    if (selector.index == 2) {
                        hero.stats[28]++;
                    }
                    // The popup stays open afterwards, so each further press spends another point.
                    hero.recalculateStats();
                }
            }
            // While the popup is open all other input is swallowed: the cursor cannot move and the
            // page cannot be left.
            return;
        }

        // 左右方向键: 切换3项身体属性
        selector.moveCursor();

        // 打开详情弹窗
        if (KeyState.isPressedThisFrame(16384) || KeyState.isPressedThisFrame(4096)) {
            // Either confirm key opens the popup for the column under the cursor.
            showingDetail = true;
        }

        // 返回主菜单
        if (KeyState.isPressedThisFrame(8192)) {
            // setMode runs closeDetail for mode 1 before switching to the main menu.
            GameMenu.setMode(0);
        }
    }

    // 属性子界面渲染 (基本属性 + 加点)
    public static void paint(Graphics g) {
        Actor hero = GameManager.hero;

        // 标签栏
        GameMenu.drawTabBar(g, 1);

        // Later blocks restart at fixed y 110 and 158 rather than continuing from curY.
        int curY = 46;

        // === 自然属性区 ===
        drawSectionHeader(g, "自然属性", curY, 40);
        curY += headerHeight;
        curY += 4; // 区块标题下行
        // Two rows of three labels 14 px apart at x 59, 140 and 210; crit uses the same layout in
        // red.
        drawStatLabel(g, "眩晕:" + hero.stats[15], 59, curY);
        drawStatLabel(g, "寒冰:" + hero.stats[16], 140, curY);
        drawStatLabel(g, "烈火:" + hero.stats[17], 210, curY);
        curY += 14;
        drawStatLabel(g, "雷电:" + hero.stats[18], 59, curY);
        drawStatLabel(g, "剧毒:" + hero.stats[19], 140, curY);
        drawCritLabel(g, "暴击:" + hero.stats[14], 210, curY);

        // === 恢复速度区 ===
        curY = 110;
        drawSectionHeader(g, "恢复速度", curY, 25);
        curY += headerHeight;
        curY += 4; // 区块标题下行
        drawVitalLabel(g, "生命:" + hero.stats[12], 59, curY);
        drawVitalLabel(g, "魔法:" + hero.stats[13], 140, curY);

        // === 体质区 (基本属性) ===
        curY = 158;
        drawSectionHeader(g, "体质", curY, 45);
        curY += headerHeight;
        curY += 4; // 区块标题下行
        // Columns step by columnWidth plus 9; e.g. charWidth 12 gives columnWidth 41 and buttons
        // at x 59, 109 and 159.
        int attrStartX = 59;
        drawAttributeButton(g, "敏捷:" + hero.stats[20], attrStartX, curY, selector.index == 0);
        drawAttributeButton(g, "力量:" + hero.stats[21], attrStartX + 9 + columnWidth, curY,
                selector.index == 1);
        // The remaining-points line after this button is bottom-anchored 4 px above the end of
        // this block's 45 px body.
        drawAttributeButton(g, "智力:" + hero.stats[22], attrStartX + 18 + columnWidth * 2, curY,
                selector.index == 2);
        // 剩余属性点行 (体质区底部)
        g.drawString("剩余属性点:" + hero.stats[25], GameConfig.halfScreenWidth, 158 + headerHeight + 45 - 4,
                Graphics.HCENTER | Graphics.BOTTOM);

        // 详情弹窗
        if (showingDetail) {
            // Drawn last so it covers the page; hints is indexed by the cursor and needs one entry
            // per column.
            drawDetailBox(g, hints[selector.index]);
        }
    }

    // --- 区块 ---
    private static void drawSectionHeader(Graphics g, String title, int y, int bodyHeight) {
        // Left edge that centres the fixed 214 px body; e.g. a 240 px screen gives 13.
        int headerOff = (GameConfig.screenWidth - 214) / 2;
        int headerW = Fonts.stringWidth(title) + 6;
        int headerH = headerHeight;

        // 标题框
        g.setColor(0x4A3506);
        g.fillRect(headerOff, y, headerW, headerH);
        g.setColor(0x654A07);
        // Inner fill inset 3 px sideways and 2 px vertically, leaving a darker frame.
        g.fillRect(headerOff + 3, y + 2, headerW - 6, headerH - 4);
        g.setColor(0xE2D284);
        g.drawRect(headerOff, y, headerW, headerH);
        // 标题文字
        g.setColor(0xDFD381);
        g.drawString(title, headerOff + headerW / 2, y + (headerH - Fonts.fontHeight) / 2,
                Graphics.HCENTER | Graphics.TOP);

        // 主体区域
        int bodyY = y + headerH;
        g.setColor(0x3B2E28);
        // The body hangs below the header with a caller-chosen height (40, 25 or 45).
        g.fillRect(headerOff, bodyY, 214, bodyHeight);

        // 双层边框 (内层偏移1px)
        g.setColor(0x5E4728);
        g.drawRect(headerOff, bodyY, 214, bodyHeight);
        g.setColor(0x191411);
        g.drawRect(headerOff + 1, bodyY + 1, 214 - 1, bodyHeight - 1);

    }

    // --- 属性文字 ---
    private static void drawStatLabel(Graphics g, String text, int x, int y) {
        // The three label helpers differ only in colour; each sets the font itself.
        g.setColor(0x0CB2F0);
        g.setFont(Fonts.font);
        g.drawString(text, x, y, Graphics.TOP | Graphics.LEFT);
    }

    private static void drawCritLabel(Graphics g, String text, int x, int y) {
        g.setColor(0xF54009);
        g.setFont(Fonts.font);
        g.drawString(text, x, y, Graphics.TOP | Graphics.LEFT);
    }

    private static void drawVitalLabel(Graphics g, String text, int x, int y) {
        g.setColor(0x34F409);
        g.setFont(Fonts.font);
        g.drawString(text, x, y, Graphics.TOP | Graphics.LEFT);
    }

    // --- 属性按钮 ---
    private static void drawAttributeButton(Graphics g, String text, int x, int y, boolean isSelected) {
        // The button sits 3 px inside its cell; the rings 1, 2 and 3 px outside it bring the
        // outermost ring back to the cell edge, from x0 to x0 + columnWidth - 1.
        int btnW = columnWidth - 6;
        int btnH = rowHeight - 6;
        x += 3;
        y += 3;

        // 底层
        if (isSelected) {
            g.setColor(0xF1F338);
        } else {
            g.setColor(0x323232);
        }
        g.fillRect(x, y, btnW, btnH);

        // 填充色
        if (isSelected) {
            g.setColor(180, 6, 14);
        } else {
            g.setColor(0x630307);
        }
        // One px smaller than the base fill so the base colour shows as a right and bottom edge.
        g.fillRect(x, y, btnW - 1, btnH - 1);

        // 边框1px
        if (isSelected) {
            g.setColor(0xA00A12);
        } else {
            g.setColor(0x500509);
        }
        g.drawRect(x - 1, y - 1, btnW + 1, btnH + 1);
        // 边框2px
        if (isSelected) {
            g.setColor(0x5A0400);
        } else {
            g.setColor(0x2D0200);
        }
        g.drawRect(x - 2, y - 2, btnW + 3, btnH + 3);
        // 边框3px
        if (isSelected) {
            g.setColor(0x542616);
        } else {
            g.setColor(0x2A130B);
        }
        g.drawRect(x - 3, y - 3, btnW + 5, btnH + 5);

        // 文字 (居中), 选中项提亮
        if (isSelected) {
            g.setColor(250, 194, 52);
        } else {
            g.setColor(209, 174, 22);
        }
        g.setFont(Fonts.font);
        g.drawString(text, x + btnW / 2, y + (btnH - Fonts.fontHeight) / 2, Graphics.HCENTER | Graphics.TOP);
    }

    // 详情弹窗 (屏幕居中, 铁灰底色)
    private static void drawDetailBox(Graphics g, String statName) {
        // Box leaves 6 px at each side, is six font rows tall and is centred on screen.
        int boxW = GameConfig.screenWidth - 12;
        int boxH = Fonts.fontHeight * 6;
        int boxX = GameConfig.halfScreenWidth - boxW / 2;
        int boxY = GameConfig.halfScreenHeight - boxH / 2;

        g.setColor(70, 65, 69);
        g.fillRect(boxX, boxY, boxW, boxH);
        g.setColor(0);
        g.drawRoundRect(boxX + 1, boxY + 1, boxW - 1, boxH - 1, 5, 5);
        g.setColor(0xDEA759);
        g.drawRoundRect(boxX, boxY, boxW - 1, boxH - 1, 5, 5);

        // 提示文字
        g.setColor(0xDEA759);
        // The hint ends one font row above the screen centre.
        g.drawString(statName, boxX + boxW / 2, GameConfig.halfScreenHeight - Fonts.fontHeight,
                Graphics.HCENTER | Graphics.BOTTOM);

        // 按钮
        int btnW = Fonts.charWidth * 3;
        int btnH = Fonts.fontHeight * 3 / 2;
        int btnX = boxX + 2;
        // halfScreenHeight + boxH / 2 is the box bottom, so buttons sit 2 px above it.
        int btnY = GameConfig.halfScreenHeight + boxH / 2 - btnH - 2;
        // 加点
        if (GameManager.hero.stats[25] > 0) {
            // Shown only while points remain, matching update, where the same key opens the shop
            // at zero points.
            InventoryScreen.drawButton(g, "加点", btnX, btnY, btnW, btnH, false);
        }
        // 取消
        InventoryScreen.drawButton(g, "取消", GameConfig.halfScreenWidth + boxW / 2 - btnW - 2, btnY, btnW, btnH, false);
    }

}

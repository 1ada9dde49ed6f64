/*
 * Runs a shop as a grid screen, with all state kept in static fields that open resets, update
 * changes once per frame from key input and paint reads back. In mode 0 the grid shows the shop's
 * item list from ItemCatalog.shopItems; in mode 1 it shows Inventory.entries. In both modes
 * cursor.index picks the slot. update clears any pending message first, then handles the confirm
 * popup, then the grid keys. paint draws the tab bar, info bar and grid, then the popup and at
 * most one message on top. The caller polls isExitRequested to leave the screen.
 */
import javax.microedition.lcdui.Graphics;

public final class ShopScreen {
    /**
     * Selects which list ItemCatalog.shopItems returns while mode is 0.
     */
    public static int shopId = 0;                  // 商店ID
    public static boolean exitRequested = false;   // 是否请求退出商店
    public static GridCursor cursor = new GridCursor(6, 5); // 格子光标
    public static byte mode = 0;                   // 购买/出售模式: 0=购买(从商店买入), 1=出售(从背包卖出)
    public static boolean confirming = false;      // 是否处于弹窗选择状态（确认购买/出售）
    public static boolean notEnoughCoins = false;  // 金币不足提示标志
    public static boolean bagFull = false;         // 背包满提示标志
    public static boolean tradeDone = false;       // 购买/出售成功提示标志
    public static int soldItemId = 0;              // 最近出售的物品ID（供提示文字）
    /**
     * Field initialisers run in textual order, so every field below that reads barHeight or
     * barWidth must stay declared after it, or it would read 0.
     */
    public static int barWidth = GameConfig.screenWidth - 10 - 2;  // 信息栏宽度
    public static int barHeight = Fonts.lineHeight * 3 / 2;        // 信息栏高度 = 行高1.5倍
    public static int barX = (GameConfig.screenWidth - barWidth) / 2;  // 信息栏水平居中
    public static int barTop = 43;                 // 信息栏距顶偏移
    public static int cellWidth = 30;              // 格子单元宽度
    public static int cellHeight = 30;             // 格子单元高度
    /**
     * 30 * 5 + 1 + 4 = 155 pixels.
     */
    public static int gridWidth = cellWidth * 5 + 1 + 4;    // 格子区总宽（5列）
    /**
     * 30 * 6 + 1 + 5 = 186 pixels.
     */
    public static int gridHeight = cellHeight * 6 + 1 + 5;  // 格子区总高（6行）
    public static int gridX = (GameConfig.screenWidth - gridWidth) / 2; // 格子区水平居中
    public static int gridY = barTop + barHeight + 10;       // 格子区顶边 = 信息栏下方 + 10px 间距

    public static boolean isExitRequested() { return exitRequested; }

    /**
     * Must be called before update or paint; it starts in buy mode with no popup or message
     * showing.
     */
    public static void open(int shopId) {
        ShopScreen.shopId = shopId; mode = 0; confirming = false; notEnoughCoins = false;
        bagFull = false; tradeDone = false; exitRequested = false; cursor.reset();
    }

    public static void update() {
        // A key press that clears a message returns at once, so the same press cannot also act on
        // the popup or the grid; only one flag is cleared per press.
        if (tradeDone && KeyState.anyPressedThisFrame()) { tradeDone = false; return; }
        if (notEnoughCoins && KeyState.anyPressedThisFrame()) { notEnoughCoins = false; return; }
        if (bagFull && KeyState.anyPressedThisFrame()) { bagFull = false; return; }

        if (confirming) {
            // The item is read from whichever list the mode selects. The index was bounds-checked
            // before confirming was set, and the cursor cannot move while confirming because of
            // the return below.
            short iid = mode == 0 ? (short)ItemCatalog.shopItems(shopId)[cursor.index] : Inventory.entries[cursor.index][0];
            ItemInfo it = ItemCatalog.loadItem(iid);
            // 任务物品只能查看，按任意键关闭弹窗
            if (ItemCatalog.isQuestItem(iid) && KeyState.anyPressedThisFrame()) { confirming = false; return; }
            if (KeyState.isPressedThisFrame(16384) || KeyState.isPressedThisFrame(4096)) {
                if (mode == 0) {
                    // 购买逻辑：检查金币 + 背包空间
                    short coins = GameManager.hero.stats[11];
                    int price = it.buyPrice;
                    // confirming stays true here, so the popup is still open once the message is
                    // dismissed.
                    if (coins < price) { ShopPanel.openService(0); notEnoughCoins = true; return; }
                    // As above, failure leaves the popup open for another try or a cancel.
                    if (!Inventory.hasRoomFor(iid)) { bagFull = true; return; }
                    // 购买成功：扣金币 + 加物品
                    GameManager.hero.stats[11] -= price; Inventory.addOne(iid); confirming = false; tradeDone = true;
                } else {
                    // 出售逻辑：加金币 + 从背包减
                    soldItemId = iid; GameManager.hero.stats[11] += it.sellPrice;
                    Inventory.removeCount(cursor.index, 1); confirming = false; tradeDone = true;
                }
            } else if (KeyState.isPressedThisFrame(8192)) { confirming = false; }
            // Keeps grid movement and mode keys inactive while the popup is open.
            return;
        }

        cursor.moveByInput();
        if (KeyState.isPressedThisFrame(16384)) {
            byte[] group = ItemCatalog.shopItems(shopId);
            // In mode 0 the index must lie inside the shop list and hold a non-negative id. In
            // mode 1 the slot needs a non-negative id and a count above 0. On an empty slot the
            // press does nothing.
            if (mode == 0 ? cursor.index >= group.length || group[cursor.index] < 0
                    : Inventory.entries[cursor.index][0] < 0 || Inventory.entries[cursor.index][1] <= 0) return;
            confirming = true; return;
        }
        // Switching lists resets the cursor so it does not keep an index chosen for the other
        // list.
        if (KeyState.isPressedThisFrame(32)) { mode = 0; cursor.reset(); return; }
        if (KeyState.isPressedThisFrame(64)) { mode = 1; cursor.reset(); return; }
        // Only sets a flag; nothing is torn down here.
        if (KeyState.isPressedThisFrame(8192)) exitRequested = true;
    }

    public static void paint(Graphics g) {
        GameMenu.drawTabBar(g, 7); paintInfoBar(g); paintGrid(g);
        // -1 marks a cursor beyond the end of the shop list; the popup is then skipped.
        short it = -1;
        if (mode == 0) {
            byte[] dgroup = ItemCatalog.shopItems(shopId);
            it = cursor.index < dgroup.length ? (short)ItemCatalog.shopItems(shopId)[cursor.index] : -1;
        } else {
            it = Inventory.entries[cursor.index][0];
        }
        // A pending message is drawn after the popup, so it covers it.
        if (confirming && it >= 0) paintItemPopup(g, it);
        if (bagFull) paintMessage(g, "背包已满,无多余空间");
        else if (notEnoughCoins) {
            ItemInfo info = ItemCatalog.loadItem(it);
            short coins = GameManager.hero.stats[11]; int price = info.buyPrice;
            // Example: a price of 120 with 50 coins shows a shortfall of 70.
            paintMessage(g, "金币不足,差" + (price - coins));
        } else if (tradeDone) {
            String text;
            // A purchase does not change the shop list, so the slot under the cursor still names
            // the item just bought.
            if (mode == 0) { ItemInfo info = ItemCatalog.loadItem(it); text = info.name + " 已放入背包"; }
            else { ItemInfo info = ItemCatalog.loadItem(soldItemId); text = "卖出" + info.name + ",收入" + info.sellPrice + "金币"; }
            paintMessage(g, text);
        }
    }

    private static void paintInfoBar(Graphics g) {
        int barY = barTop + 2;
        int bh = barHeight, bw = barWidth;
        // 信息栏背景
        g.setColor(70, 65, 69); g.fillRect(barX, barY, bw, bh);
        g.setColor(0); g.drawRoundRect(barX + 1, barY + 1, bw - 1, bh - 1, 5, 5);
        g.setColor(222, 167, 89); g.drawRoundRect(barX, barY, bw - 1, bh - 1, 5, 5);
        // 提示文字（左=操作提示 右=金币数量）
        int textY = barY + (barHeight - Fonts.lineHeight) / 2;
        if (mode == 0) { g.setColor(200, 200, 200); g.drawString("3键:卖出物品", barX, textY, 0); }
        else { g.setColor(200, 200, 200); g.drawString("1键:商店物品", barX, textY, 0); }
        g.setColor(222, 167, 89);
        String coinStr = "金币:" + GameManager.hero.stats[11];
        // The coin text is right-aligned with a 10 pixel margin from the screen edge.
        g.drawString(coinStr, GameConfig.screenWidth - Fonts.stringWidth(coinStr) - 10, textY, 0);
    }

    private static void paintGrid(Graphics g) {
        // With the defaults, bw = 155 - 4 = 151 and bh = 186 - 4 = 182.
        int bw = gridWidth - 1 - 3, bh = gridHeight - 1 - 3, bx = gridX, by = gridY; // bx/by: 格子区起点坐标, bw/bh: 格子区绘制宽高
        // 格子区背景
        g.setColor(0); g.fillRoundRect(bx, by, bw, bh, 6, 6);
        g.setColor(255, 240, 163); g.drawRoundRect(bx + 1, by + 1, bw - 2, bh - 2, 5, 5);
        // 横线（分割6行，共5条）
        for (int y = 1; y < 6; y++) g.drawLine(bx + 1, by + y * cellHeight, bx - 1 + bw, by + y * cellHeight);
        // 竖线（分割5列，共4条）
        for (int x = 1; x < 5; x++) g.drawLine(bx + x * cellWidth, by + 1, bx + x * cellWidth, by + bh - 1);

        // 光标绘制
        int cx = bx + cursor.column * cellWidth, cy = by + cursor.row * cellHeight, cw = cellWidth, ch = cellHeight;
        // The cursor is drawn as three nested outlines plus four 5 pixel corner squares, placed
        // from cursor.column and cursor.row.
        g.setColor(204, 196, 85); g.drawRect(cx, cy, cw + 1, ch + 1);
        g.setColor(253, 251, 148); g.drawRect(cx + 1, cy + 1, cw - 1, ch - 1);
        g.setColor(233, 219, 130); g.drawRect(cx + 2, cy + 2, cw - 3, ch - 3);
        g.setColor(233, 219, 130); g.fillRect(cx + 3, cy + 3, 5, 5);
        g.setColor(233, 219, 130); g.fillRect(cx + cw - 1 - 5, cy + 3, 5, 5);
        g.setColor(233, 219, 130); g.fillRect(cx + 3, cy + ch - 1 - 5, 5, 5);
        g.setColor(233, 219, 130); g.fillRect(cx + cw - 1 - 5, cy + ch - 1 - 5, 5, 5);

        // 图标 + 数量
        SpriteData sd = EntityCache.getSlot(124);
        if (mode == 0) {
            byte[] group = ItemCatalog.shopItems(shopId);
            for (byte row = 0; row < 6; row++)
                for (byte col = 0; col < 5; col++) {
                    // Slots are numbered row-major from 0 to 29.
                    byte slot = (byte)(row * 5 + col);
                    // return rather than continue ends both loops, because every later slot number
                    // is larger.
                    if (slot >= group.length) return;
                    byte id = group[slot];
                    // Negative ids mark empty shop slots.
                    if (id <= -1) continue;
                    int ix = bx + col * cellWidth + cellWidth / 2, iy = by + row * cellHeight + cellHeight / 2;
                    ItemInfo info = ItemCatalog.loadItem(id);
                    sd.drawFrame(g, info.iconBlock, info.quality, ix, iy);
                }
        } else {
            short[][] ps = Inventory.entries;
            for (byte row = 0; row < 6; row++)
                for (byte col = 0; col < 5; col++) {
                    byte slot = (byte)(row * 5 + col);
                    // Stops at the end of the inventory array, so a bag with fewer than 30 entries
                    // leaves the trailing cells blank.
                    if (slot >= ps.length) return;
                    short id = ps[slot][0];
                    short cnt = ps[slot][1];
                    if (id <= -1 || cnt <= 0) continue;
                    int ix = bx + col * cellWidth + cellWidth / 2, iy = by + row * cellHeight + cellHeight / 2;
                    ItemInfo info = ItemCatalog.loadItem(id);
                    // In mode 1 the icon is raised 2 pixels to leave room for the count below it.
                    sd.drawFrame(g, info.iconBlock, info.quality, ix, iy - 2);
                    g.setColor(0xffffff); g.setFont(Fonts.font);
                    // Bottom-centre anchor, placed cellHeight / 2 + 3 pixels below the cell
                    // centre.
                    g.drawString("X" + cnt, ix, iy + cellHeight / 2 + 3, Graphics.BOTTOM | Graphics.HCENTER);
                }
        }
    }

    private static void paintItemPopup(Graphics g, int id) {
        // The popup is 11 lines tall and a fixed 170 pixels wide; it is centred on screen.
        int popupH = Fonts.lineHeight * 11, iconId = id;
        ItemInfo info = ItemCatalog.loadItem(iconId);
        int titleH = Fonts.lineHeight * 3 / 2, boxW = 170;
        int bx = (GameConfig.screenWidth - boxW) / 2, by = (GameConfig.screenHeight - popupH) / 2;
        // 标题栏（上半部分：名称）
        g.setColor(70, 65, 69); g.fillRect(bx, by, boxW, titleH);
        g.setColor(0); g.drawRoundRect(bx + 1, by + 1, boxW - 1, titleH - 1, 5, 5);
        g.setColor(222, 167, 89); g.drawRoundRect(bx, by, boxW - 1, titleH - 1, 5, 5);
        g.setColor(222, 167, 89);
        g.drawString(info.name, bx + boxW/2, by + (titleH - Fonts.lineHeight) / 2, Graphics.TOP | Graphics.HCENTER);
        // 信息栏（中间部分：属性详情）
        int detailY = by + titleH + 1, detailH = popupH - titleH;
        g.setColor(70, 65, 69); g.fillRect(bx, detailY, boxW, detailH);
        g.setColor(0); g.drawRoundRect(bx + 1, detailY + 1, boxW - 1, detailH - 1, 5, 5);
        g.setColor(222, 167, 89); g.drawRoundRect(bx, detailY, boxW - 1, detailH - 1, 5, 5);
        // 绘制信息文本
        String[] lines = null;
        if (mode == 0) lines = info.buildBuyInfoLines();
        else lines = info.buildSellInfoLines();
        // lines must hold at least getInfoLineCount entries, or the loop below throws.
        int count = ItemInfo.getInfoLineCount();
        g.setColor(222, 167, 89);
        // Each row is lineHeight + 4 apart; anchor 20 is Graphics.TOP | Graphics.LEFT.
        for (int i = 0; i < count; i++)
            g.drawString(lines[i], bx + 3, detailY + i * (Fonts.lineHeight + 4) + 2, 20);
        // 购买/返回/按任意键按钮
        if (ItemCatalog.isQuestItem(id)) {
            // 任务物品：只显示"任务物品,不可交易" + "按任意键返回"
            int msgY = GameConfig.halfScreenHeight - Fonts.lineHeight;
            g.setColor(222, 167, 89);
            g.drawString("任务物品,不可交易", GameConfig.halfScreenWidth, msgY, Graphics.BOTTOM | Graphics.HCENTER);
            g.setColor(0xffc956);
            g.drawString("按任意键返回", GameConfig.halfScreenWidth, GameConfig.halfScreenHeight + Fonts.lineHeight, Graphics.TOP | Graphics.HCENTER);
        } else {
            // 购买/返回按钮（底部对齐）
            int bh = Fonts.lineHeight * 3 / 2;
            // Each button is three characters wide.
            int btnW = Fonts.charWidth * 3;
            // 购买/出售按钮
            int by6 = GameConfig.halfScreenHeight + popupH / 2 - bh - 2;
            g.setColor(126, 123, 119); g.fillRoundRect(bx + 2, by6, btnW, bh, 4, 4);
            g.setColor(222, 167, 89); g.drawString(mode == 0 ? "买入" : "卖出", bx + 2 + btnW / 2, by6 + (bh - Fonts.lineHeight) / 2, Graphics.TOP | Graphics.HCENTER);
            // 返回按钮
            g.setColor(126, 123, 119); g.fillRoundRect(GameConfig.halfScreenWidth + boxW / 2 - btnW - 2, by6, btnW, bh, 4, 4);
            g.setColor(222, 167, 89); g.drawString("返回", GameConfig.halfScreenWidth + boxW/2-btnW-2+btnW/2, by6 + (bh - Fonts.lineHeight) / 2, Graphics.TOP | Graphics.HCENTER);
        }
    }

    /**
     * Draws a box six lines tall, 6 pixels in from each screen side, with the message just above
     * the screen centre and the return hint just below it.
     */
    public static void paintMessage(Graphics g, String msg) {
        int w = GameConfig.screenWidth - 12, h = Fonts.lineHeight * 6;
        int x = GameConfig.halfScreenWidth - w / 2, y = GameConfig.halfScreenHeight - h / 2;
        g.setColor(70, 65, 69); g.fillRect(x, y, w, h);
        g.setColor(0); g.drawRoundRect(x + 1, y + 1, w - 1, h - 1, 5, 5);
        g.setColor(222, 167, 89); g.drawRoundRect(x, y, w - 1, h - 1, 5, 5);
        g.setColor(222, 167, 89);
        g.drawString(msg, x + w / 2, GameConfig.halfScreenHeight - Fonts.lineHeight, Graphics.BOTTOM | Graphics.HCENTER);
        g.setColor(0xffc956);
        g.drawString("任意键返回", x + w / 2, GameConfig.halfScreenHeight + Fonts.lineHeight, Graphics.TOP | Graphics.HCENTER);
    }
}

import javax.microedition.lcdui.Graphics;

// 装备子界面: 7个装备栏, 上下选择, 确定卸下到背包
public final class EquipmentPage {
    public static CyclicCounter cursor = new CyclicCounter(7); // 上下: 7个装备栏
    public static boolean messageVisible = false; // "背包已满" 提示

    public static void init() {
        cursor.reset();
        messageVisible = false;
    }

    public static void unload() {
        messageVisible = false;
    }

    // 逻辑更新
    public static void update() {
        // 提示框: 任意键关闭
        if (messageVisible) {
            // The message swallows the key that closes it, so that press can't also unequip.
            if (KeyState.anyPressedThisFrame()) {
                messageVisible = false;
            }
            return;
        }

        cursor.handleNavigation();

        // 卸下装备放入背包
        int i = cursor.index;
        // 16384 and 4096 both confirm. An empty slot ignores them.
        if ((KeyState.isPressedThisFrame(16384) || KeyState.isPressedThisFrame(4096)) && ItemSlots.isSlotSet(i)) {
            // The item goes into the bag first, and the slot is cleared only if that succeeded, so
            // a full bag loses nothing.
            if (Inventory.addOne(ItemSlots.getSlot(i))) {
                ItemSlots.clearSlot(i);
                // Stats are rebuilt from the slots that remain.
                GameManager.hero.recalculateStats();
            } else {
                messageVisible = true;
            }
        }

        // 返回主菜单
        if (KeyState.isPressedThisFrame(8192)) {
            GameMenu.setMode(0);
        }
    }

    // 渲染: 左侧装备栏列表, 右侧选中装备的属性
    public static void paint(Graphics g) {
        GameMenu.drawTabBar(g, 2);
        g.setFont(Fonts.font);

        // List height is 26 × 7 + 4 = 186 px: one row per slot plus 2 px above and below.
        int listX = 6, listY = 44, listW = 176, rowH = 26, listH = rowH * 7 + 4;
        g.setColor(0x000000);
        g.fillRoundRect(listX, listY, listW, listH, 6, 6);
        g.setColor(0xFFF0A3);
        g.drawRoundRect(listX + 1, listY + 1, listW - 2, listH - 2, 5, 5);

        SpriteData icons = EntityCache.getSlot(124);
        int nameX = listX + 40 + Fonts.charWidth * 2;
        for (int i = 0; i < 7; i++) {
            int y = listY + 2 + i * rowH;
            int textY = y + (rowH - Fonts.fontHeight) / 2;
            if (cursor.index == i) {
                g.setColor(0xC3760A);
                g.fillRoundRect(listX + 3, y, listW - 6, rowH, 4, 4);
            }
            // 栏位名 (头盔 铠甲 护腿 护符 戒指 战弓 战靴)
            g.setColor(0xDEA759);
            // Slot i's label is catalog entry i*6 with its first two characters dropped; for
            // example, slot 3 uses entry 18. drawDetail uses the same label for an empty slot.
            g.drawString(ItemCatalog.getName(i * 6).substring(2), listX + 34, textY, Graphics.LEFT | Graphics.TOP);
            int id = ItemSlots.getSlot(i);
            if (id > -1) {
                ItemInfo info = ItemCatalog.loadItem(id);
                icons.drawFrame(g, info.iconBlock, info.quality, listX + 18, y + rowH / 2);
                g.setColor(0xDEA759);
                g.drawString(info.name, nameX, textY, Graphics.LEFT | Graphics.TOP);
            } else {
                g.setColor(0x7E7B77);
                g.drawString("未装备", nameX, textY, Graphics.LEFT | Graphics.TOP);
            }
        }

        drawDetail(g, cursor.index, listX + listW + 4, listY, listH);

        if (messageVisible) {
            ShopScreen.paintMessage(g, "背包已满,不可卸下");
        }
    }

    // 选中装备的属性框
    private static void drawDetail(Graphics g, int slot, int x, int y, int h) {
        // The detail box runs from just right of the list (x = 186) to 6 px short of the screen
        // edge.
        int w = GameConfig.screenWidth - 6 - x;
        int headerH = Fonts.fontHeight * 3 / 2;
        int id = ItemSlots.getSlot(slot);
        String title = id > -1 ? ItemCatalog.getName(id) : ItemCatalog.getName(slot * 6).substring(2);

        g.setColor(0x464145); g.fillRect(x, y, w, headerH);
        g.setColor(0);        g.drawRoundRect(x + 1, y + 1, w - 1, headerH - 1, 5, 5);
        g.setColor(0xDEA759); g.drawRoundRect(x, y, w - 1, headerH - 1, 5, 5);
        g.drawString(title, x + w / 2, y + (headerH - Fonts.fontHeight) / 2, Graphics.TOP | Graphics.HCENTER);

        int bodyY = y + headerH + 1, bodyH = h - headerH - 1;
        g.setColor(0x464145); g.fillRect(x, bodyY, w, bodyH);
        g.setColor(0);        g.drawRoundRect(x + 1, bodyY + 1, w - 1, bodyH - 1, 5, 5);
        g.setColor(0xDEA759); g.drawRoundRect(x, bodyY, w - 1, bodyH - 1, 5, 5);

        int hintY = y + h - 4;
        if (id > -1) {
            String[] lines = ItemCatalog.loadItem(id).buildFullInfoLines();
            int count = ItemInfo.getInfoLineCount();
            for (int i = 0; i < count; i++) {
                g.drawString(lines[i], x + 3, bodyY + i * (Fonts.fontHeight + 1) + 2, Graphics.LEFT | Graphics.TOP);
            }
            g.setColor(0xFFC956);
            // The unequip hint only appears for a filled slot.
            g.drawString("确定键卸下", x + w / 2, hintY - Fonts.fontHeight - 2, Graphics.BOTTOM | Graphics.HCENTER);
        }
        g.setColor(0xFFC956);
        g.drawString("右软键返回", x + w / 2, hintY, Graphics.BOTTOM | Graphics.HCENTER);
    }
}

/*
 * Runs the inventory tab of the game menu as layered states over a 6-row by 5-column slot grid.
 * handleInput serves only the topmost active layer each frame, in this order: discard
 * confirmation, message, item menu, then grid browsing. paint draws the grid and then each open
 * overlay above it. Confirming on an occupied slot opens an item menu whose buttons depend on
 * whether the item is a quest item, equipment or potion. Its actions call into Inventory, QuickBar
 * and the hero, and failures raise one of three coded messages.
 */
import javax.microedition.lcdui.Graphics;

public final class InventoryScreen {
	/**
	 * Button cursors for the equipment menu (equip, discard) and the potion menu (quick bar, use,
	 * discard).
	 */
	public static Cycler equipMenu      = new Cycler(2);
	public static Cycler potionMenu      = new Cycler(3);
	public static GridCursor gridCursor = new GridCursor(6, 5);
	public static boolean itemMenuOpen = false;
	public static boolean discardConfirm = false;
	public static byte messageCode = 0;
	public static boolean messageVisible = false;
	/**
	 * Panels leave 6 pixels on each side. The grid is 5 cells of 30 by 6 cells of 26, plus a pixel
	 * per cell (155 by 162), centered and starting just below the status bar.
	 */
	public static int panelWidth = GameConfig.screenWidth - 12;
	public static int topPanelHeight = Fonts.fontHeight * 2 - 8;
	public static int bagPanelX = (GameConfig.screenWidth - panelWidth) / 2;
	public static int bagPanelY = 44;
	public static int cellWidth = 30;
	public static int cellHeight = 26;
	public static int gridPanelWidth = cellWidth * 5 + 5;
	public static int gridPanelHeight = cellHeight * 6 + 6;
	public static int gridPanelX = (GameConfig.screenWidth - gridPanelWidth) / 2;
	public static int gridPanelY = bagPanelY + topPanelHeight;
	public static void resetState() {
		potionMenu.reset();
		equipMenu.reset();
		gridCursor.reset();
		itemMenuOpen = false;
		discardConfirm = false;
		messageVisible = false;
	}

	public static void clearFlags() {
		itemMenuOpen = false;
		discardConfirm = false;
		messageVisible = false;
	}

	// Key masks: 16384 and 4096 confirm, 8192 goes back.
	public static void handleInput() {
		// Each layer hides the ones below it, so a key press acts on only one layer per frame.
		if (discardConfirm) {
			if (KeyState.isPressedThisFrame(16384)
					|| KeyState.isPressedThisFrame(4096)) {
				// Drops one unit from the selected slot and closes the item menu as well, since
				// the slot may now be empty.
				Inventory.removeCount(gridCursor.index, 1);
				discardConfirm = false;
				itemMenuOpen = false;
			} else if (KeyState.isPressedThisFrame(8192)) {
				// Cancel returns to the item menu if it is still open (equipment) or to the grid
				// (potion).
				discardConfirm = false;
			}
		}

		else if (messageVisible) {
			// Any key dismisses the message and leaves whatever layer lies beneath it unchanged.
			if (KeyState.anyPressedThisFrame()) messageVisible = false;
		}

		else if (itemMenuOpen) {
			// Both button cursors move every frame; only the one matching the item's type is read
			// below.
			equipMenu.moveCursor();
			potionMenu.moveCursor();
			int itemID = Inventory.getItemId(gridCursor.index);
			ItemInfo itemInfo = ItemCatalog.loadItem(itemID);
			// Quest items offer no actions: any key, confirm included, just closes the menu.
			if (ItemCatalog.isQuestItem(itemID) && KeyState.anyPressedThisFrame()) {
				itemMenuOpen = false;
			}
			else if (KeyState.isPressedThisFrame(16384)
					|| KeyState.isPressedThisFrame(4096)) {

				if (ItemCatalog.isEquipment(itemID)) {
					switch (equipMenu.index) {
					case 0:
						if (Inventory.equip(itemID, gridCursor.index))
							itemMenuOpen = false;
						else {
							messageVisible = true;
							messageCode = 0;
						}
						break;
					case 1:
						// The item menu stays open under the prompt, so cancelling returns to it.
						discardConfirm = true;
						break;
					}
				}

				else if (ItemCatalog.isPotion(itemID)) {
					switch (potionMenu.index) {
					case 0:
						// Binds the item to the quick bar with the slot's current count and index;
						// this code removes nothing from the bag.
						QuickBar.setQuickItem(itemID, Inventory.getItemCount(gridCursor.index), gridCursor.index);
						itemMenuOpen = false;
						messageVisible = true;
						messageCode = 2;
						break;
					case 1:
						int healthRestored = GameManager.hero.restoreHealth(itemInfo.attributeBonuses[0]);
						int manaRestored = GameManager.hero.restoreMagic(itemInfo.attributeBonuses[1]);
						// Both restore calls run first. If neither changed anything, the potion is
						// kept and message 1 is shown; otherwise one unit is used up.
						if (healthRestored == 0 && manaRestored == 0) {
							messageVisible = true;
							messageCode = 1;
						} else {
							itemMenuOpen = false;
							Inventory.removeCount(gridCursor.index, 1);
						}
						break;
					case 2:
						discardConfirm = true;
						// Unlike the equipment menu, this one closes here, so cancelling the
						// prompt returns to the grid.
						itemMenuOpen = false;
						break;
					}
				}
			}

			else if (KeyState.isPressedThisFrame(8192)) {
				itemMenuOpen = false;
			}
		}

		else {
			gridCursor.moveByInput();
			// Confirm on an empty slot does nothing. Opening the menu resets both cursors to their
			// first button.
			if ((KeyState.isPressedThisFrame(16384)
					|| KeyState.isPressedThisFrame(4096))
					&& Inventory.isOccupied(gridCursor.index)) {
				itemMenuOpen = true;
				equipMenu.reset();
				potionMenu.reset();
			} else if (KeyState.isPressedThisFrame(8192)) {
				GameMenu.setMode(0);
			}
		}
	}
	public static void paint(Graphics g) {
		GameMenu.drawTabBar(g, 4);
		drawStatusBar(g);
		drawItemGrid(g);
		if (itemMenuOpen)   drawItemMenu(g);
		if (discardConfirm)  drawDiscardPrompt(g);
		if (messageVisible)  drawMessage(g);
	}
	private static void drawStatusBar(Graphics g) {
		// Both texts are centered vertically in the bar; the gold text is right-aligned 2 pixels
		// from the edge by measuring its width.
		int w = panelWidth - 4, h = topPanelHeight - 4;
		int x = bagPanelX, y = bagPanelY;
		g.setColor(0x000000);
		g.fillRoundRect(x, y, w, h, 6, 6);
		g.setColor(0xFFF0A3);
		g.drawRoundRect(x + 1, y + 1, w - 2, h - 2, 5, 5);
		g.setColor(0xE1BB00);
		g.drawString("容量:" + Inventory.countUsed() + "/" + Inventory.MAX_INVENTORY,
				x + 2, y + (h - Fonts.fontHeight) / 2, Graphics.LEFT | Graphics.TOP);
		String goldStr = "金币:" + GameManager.hero.stats[11];
		int goldW = Fonts.stringWidth(goldStr);
		g.drawString(goldStr, x + w - goldW - 2, y + (h - Fonts.fontHeight) / 2,
				Graphics.LEFT | Graphics.TOP);
	}
	private static void drawItemGrid(Graphics g) {
		int w = gridPanelWidth - 4, h = gridPanelHeight - 4;
		int x = gridPanelX, y = gridPanelY;
		g.setColor(0x000000);
		g.fillRoundRect(x, y, w, h, 6, 6);
		g.setColor(0xFFF0A3);
		g.drawRoundRect(x + 1, y + 1, w - 2, h - 2, 5, 5);
		// Five inner horizontal and four vertical lines split the panel into the 6 by 5 cells.
		for (int r = 1; r < 6; r++)
			g.drawLine(x + 1, y + r * cellHeight, x - 1 + w, y + r * cellHeight);
		for (int c = 1; c < 5; c++)
			g.drawLine(x + c * cellWidth, y + 1, x + c * cellWidth, y + h - 1);
		// The selection frame is three nested outlines plus a 5-pixel square in each inner corner.
		int cx = x + gridCursor.column * cellWidth, cy = y + gridCursor.row * cellHeight;
		int cw = cellWidth, ch = cellHeight;
		g.setColor(0xCCC455); g.drawRect(cx, cy, cw + 1, ch + 1);
		g.setColor(0xFDFB94); g.drawRect(cx + 1, cy + 1, cw - 1, ch - 1);
		g.setColor(0xE9DB82); g.drawRect(cx + 2, cy + 2, cw - 3, ch - 3);
		g.setColor(0xE9DB82); g.fillRect(cx + 3, cy + 3, 5, 5);
		g.setColor(0xE9DB82); g.fillRect(cx + cw - 1 - 5, cy + 3, 5, 5);
		g.setColor(0xE9DB82); g.fillRect(cx + 3, cy + ch - 1 - 5, 5, 5);
		g.setColor(0xE9DB82); g.fillRect(cx + cw - 1 - 5, cy + ch - 1 - 5, 5, 5);
		SpriteData icons = EntityCache.getSlot(124);
		for (int row = 0; row < 6; row++) {
			for (int col = 0; col < 5; col++) {
				// Slots are indexed row by row, five per row; a negative id marks an empty slot.
				int idx = row * 5 + col, itemID = Inventory.getItemId(idx);
				if (itemID > -1) {
					int px = x + col * cellWidth  + cellWidth  / 2;
					int py = y + row * cellHeight + cellHeight / 2;
					int cnt = Inventory.getItemCount(idx);
					ItemInfo info = ItemCatalog.loadItem(itemID);
					// The icon frame is chosen by the item's iconBlock and quality and drawn 2
					// pixels above the cell center, with the count beneath it.
					icons.drawFrame(g, info.iconBlock, info.quality, px, py - 2);
					g.setColor(0xFFFFFF); g.setFont(Fonts.font);
					g.drawString("X" + cnt, px, py + cellHeight / 2 + 3, Graphics.BOTTOM | Graphics.HCENTER);
				}
			}
		}
	}

	private static void drawItemMenu(Graphics g) {
		int itemId = Inventory.getItemId(gridCursor.index);
		// Nothing is drawn for an empty slot.
		if (itemId < 0) return;

		ItemInfo info = ItemCatalog.loadItem(itemId);
		// Fixed 170 by 220 box centered on screen, with a header 1.5 font heights tall holding the
		// name above a body of info lines.
		int menuW = 170, menuH = 220;
		int headerH = Fonts.fontHeight * 3 / 2;
		int menuX = (GameConfig.screenWidth - menuW) / 2, menuY = (GameConfig.screenHeight - menuH) / 2;

		g.setColor(0x464145); g.fillRect(menuX, menuY, menuW, headerH);
		g.setColor(0);        g.drawRoundRect(menuX + 1, menuY + 1, menuW - 1, headerH - 1, 5, 5);
		g.setColor(0xDEA759); g.drawRoundRect(menuX,     menuY,     menuW - 1, headerH - 1, 5, 5);
		g.setColor(0xDEA759);
		g.drawString(info.name, menuX + menuW / 2, menuY + (headerH - Fonts.fontHeight) / 2,
				Graphics.TOP | Graphics.HCENTER);

		int bodyY = menuY + headerH + 1, bodyH = menuH - headerH;
		g.setColor(0x464145); g.fillRect(menuX, bodyY, menuW, bodyH);
		g.setColor(0);        g.drawRoundRect(menuX + 1, bodyY + 1, menuW - 1, bodyH - 1, 5, 5);
		g.setColor(0xDEA759); g.drawRoundRect(menuX,     bodyY,     menuW - 1, bodyH - 1, 5, 5);

		String[] lines = info.buildFullInfoLines();
		// Draws getInfoLineCount lines from the array, so buildFullInfoLines must return at least
		// that many.
		int infoLines = ItemInfo.getInfoLineCount();
		g.setColor(0xDEA759);
		for (int i = 0; i < infoLines; i++)
			g.drawString(lines[i], menuX + 3, bodyY + i * (Fonts.fontHeight + 1) + 2,
					Graphics.LEFT | Graphics.TOP);

		if (ItemCatalog.isQuestItem(itemId)) {
			g.setColor(0xDEA759);
			g.drawString("任务物品,不可使用", GameConfig.halfScreenWidth, GameConfig.halfScreenHeight - Fonts.fontHeight, Graphics.BOTTOM | Graphics.HCENTER);
			g.setColor(0xFFC956);
			g.drawString("按任意键返回", GameConfig.halfScreenWidth, GameConfig.halfScreenHeight + Fonts.fontHeight, Graphics.TOP | Graphics.HCENTER);
		} else if (ItemCatalog.isEquipment(itemId)) {
			int btnW = Fonts.charWidth * 3, btnH = Fonts.fontHeight * 3 / 2;
			// Buttons sit 2 pixels above the menu's bottom edge at halfScreenHeight + menuH / 2.
			// The second button is right-aligned 4 pixels in from the menu's right edge.
			int btnX1 = menuX + 2, btnY = GameConfig.halfScreenHeight + menuH / 2 - btnH - 2;
			int btnX2 = GameConfig.halfScreenWidth + menuW / 2 - btnW - 4;
			int dropIdx = equipMenu.index;
			drawButton(g, "装备", btnX1, btnY, btnW, btnH, dropIdx == 0);
			drawButton(g, "丢弃", btnX2, btnY, btnW, btnH, dropIdx == 1);
			g.setColor(0xFFC956);
			g.drawString("右软键返回", GameConfig.halfScreenWidth, btnY - 3, Graphics.BOTTOM | Graphics.HCENTER);
		} else if (ItemCatalog.isPotion(itemId)) {
			int btnW = Fonts.charWidth * 2 + 4, btnH = Fonts.fontHeight + 4;
			int btnX1 = menuX + 2, btnY = GameConfig.halfScreenHeight + menuH / 2 - btnH - 2;
			// The middle potion button is centered on the screen between the outer two.
			int btnX2 = GameConfig.halfScreenWidth - btnW / 2;
			int btnX3 = GameConfig.halfScreenWidth + menuW / 2 - btnW - 4;
			int midIdx = potionMenu.index;
			drawButton(g, "装备", btnX1, btnY, btnW, btnH, midIdx == 0);
			drawButton(g, "使用", btnX2, btnY, btnW, btnH, midIdx == 1);
			drawButton(g, "丢弃", btnX3, btnY, btnW, btnH, midIdx == 2);
			g.setColor(0xFFC956);
			g.drawString("右软键返回", GameConfig.halfScreenWidth, btnY - 3, Graphics.BOTTOM | Graphics.HCENTER);
		}
	}

	public static void drawDiscardPrompt(Graphics g) {
		drawConfirmDialog(g, "确定要丢弃它吗?");
	}

	public static void drawConfirmDialog(Graphics g, String message) {
		// The dialog spans the screen less 6 pixels per side and is six font heights tall. Its
		// buttons are never highlighted, because the confirm and back keys choose directly.
		int dlgW = GameConfig.screenWidth - 12, dlgH = Fonts.fontHeight * 6;
		int dlgX = GameConfig.halfScreenWidth - dlgW / 2, dlgY = GameConfig.halfScreenHeight - dlgH / 2;
		g.setColor(0x464145); g.fillRect(dlgX, dlgY, dlgW, dlgH);
		g.setColor(0);        g.drawRoundRect(dlgX + 1, dlgY + 1, dlgW - 1, dlgH - 1, 5, 5);
		g.setColor(0xDEA759); g.drawRoundRect(dlgX,     dlgY,     dlgW - 1, dlgH - 1, 5, 5);
		g.setColor(0xDEA759);
		g.drawString(message, dlgX + dlgW / 2, GameConfig.halfScreenHeight - Fonts.fontHeight, Graphics.BOTTOM | Graphics.HCENTER);
		int btnW = Fonts.charWidth * 3, btnH = Fonts.fontHeight * 3 / 2;
		int btnX1 = dlgX + 2, btnY = GameConfig.halfScreenHeight + dlgH / 2 - btnH - 2;
		int btnX2 = GameConfig.halfScreenWidth + dlgW / 2 - btnW - 2;
		drawButton(g, "确定", btnX1, btnY, btnW, btnH, false);
		drawButton(g, "取消", btnX2, btnY, btnW, btnH, false);
	}

	private static void drawMessage(Graphics g) {
		String msg = null;
		// Codes come from handleInput: 0 when equipping fails, 1 when a potion is not needed, 2
		// when a potion goes to the quick bar.
		switch (messageCode) {
		case 0: msg = "背包已满,不可卸下"; break;
		case 1: msg = "不需要使用药品";   break;
		case 2: msg = "药品已放入快捷栏";  break;
		}
		ShopScreen.paintMessage(g, msg);
	}

	public static void drawButton(Graphics g, String label, int bx, int by, int bw, int bh, boolean highlight) {
		// Labels are centered as if two characters wide rather than measured, so each label passed
		// here has two characters. On a three-character-wide button the label starts half a
		// character in.
		int lblW = Fonts.charWidth * 2, lblH = Fonts.fontHeight;
		if (highlight) g.setColor(0xC3760A);
		else           g.setColor(0x7E7B77);
		g.fillRoundRect(bx, by, bw, bh, 4, 4);
		g.setColor(0xDEA759);
		g.drawString(label, bx + (bw - lblW) / 2, by + (bh - lblH) / 2,
				Graphics.LEFT | Graphics.TOP);
	}
}

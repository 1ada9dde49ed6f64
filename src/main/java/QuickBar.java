/*
 * Drives a five-slot quick bar at the bottom of the screen: three skill slots (0 to 2) and two
 * consumable slots (3 herb, 4 elixir). Cooldowns tick down once per render call, so their lengths
 * are counted in frames drawn. The slot that reaches zero is stored in readySlot, and a one-shot
 * animation is drawn over it. useItem checks the cooldown, the stored item id and the remaining
 * count, heals the hero, then starts the cooldown. setQuickItem moves an inventory item into a
 * free consumable slot, or swaps it with the herb slot.
 */
import javax.microedition.lcdui.Graphics;

public final class QuickBar {

    public  static final byte ITEM_HERB     = 3;
    public  static final byte ITEM_ELIXIR   = 4;

    /**
     * Item id per slot, where -1 marks an emptied consumable slot. Only indices 3 and 4 are
     * written here; slots 0 to 2 keep the default 0.
     */
    public static short[] itemSlots;
    /**
     * Cooldown lengths in frames: 300 for slot 0, 500 for slots 1 and 2, 40 for each consumable.
     * Indices 5 and 6 are never drawn.
     */
    public static short[] maxCooldowns;
    public static short[] cooldowns;
    /**
     * Indexed by slot minus ITEM_HERB: [0] holds the count for slot 3 and [1] the count for slot
     * 4.
     */
    public static short[] itemCounts;


    public static Rect panelRect;
    /**
     * -1 means no ready effect is pending.
     */
    public static byte readySlot;
    public static Animation readyEffect;


    static {//快捷栏
        itemSlots = new short[7];
        maxCooldowns = new short[]{300, 500, 500, 40, 40, 0, 0};
        cooldowns = new short[7];
        itemCounts = new short[2];
        panelRect = new Rect();
        readySlot = -1;
        readyEffect = null;
    }

    public static final short DEFAULT_HERB_ID = 42;
    public static final short DEFAULT_ELIXIR_ID = 45;

    public static void init() {
        itemSlots[ITEM_HERB] = DEFAULT_HERB_ID;
        itemSlots[ITEM_ELIXIR] = DEFAULT_ELIXIR_ID;
        itemCounts[0] = 10;
        itemCounts[1] = 10;
    }

    public static void startCooldown(int i) {
        cooldowns[i] = maxCooldowns[i];
    }

    /**
     * A slot counts as ready once its cooldown drops below 1, which includes a slot that was never
     * started.
     */
    public static boolean isReady(int i) {
        if (cooldowns[i] < 1) {
            return true;
        }
        return false;
    }

    private static void updateCooldowns() {
        // readySlot is set only on the tick that takes a cooldown from 1 to 0. Because the loop
        // runs downward, if slots 4 and 1 both expire in the same frame, slot 1 wins.
        for (int i = cooldowns.length - 1; i >= 0; i--) {
            if (cooldowns[i] <= 0) {//倒计时为正
                continue;
            }
            cooldowns[i] = (short) (cooldowns[i] - 1);
            if (cooldowns[i] < 1) {
                readySlot = (byte) i;
            }
        }
    }

    public static void render(Graphics graphics) {
        int x;
        updateCooldowns();

        graphics.setColor(14995635);
        graphics.setFont(Fonts.font);
        // The shop label is drawn even when the bar is hidden. Anchor 40 is Graphics.BOTTOM |
        // Graphics.RIGHT.
        graphics.drawString("商城", GameConfig.screenWidth - 5, GameConfig.screenHeight - 5, 40);

        if (!GameManager.quickBarShown) {
            return;
        }

        SpriteData spriteData = EntityCache.getSlot(124);
        // Centres the bar. For example, a 240x320 screen gives nextX 75 and y 301.
        int nextX = (GameConfig.screenWidth - 90) / 2;
        int y = (GameConfig.screenHeight - 18 ) - 1;

        panelRect.x = nextX;
        panelRect.y = y;
        // 95 pixels covers five slots placed 19 pixels apart (5 x 19 = 95).
        panelRect.width = 95;
        panelRect.height = 18;
        TextRenderer.drawPanel(graphics, panelRect, 1999913477);//方块

        graphics.setColor(11647691);//圆角矩形
        int slot = 0;

        while (slot < 5) {
            // Skill slots draw frames 0 to 2 of sprite slot 124. Consumable slots draw the catalog
            // icon, and an emptied slot (id below 0) draws only its outline.
            if (slot <= 2) {
                spriteData.drawFrame(graphics, slot, 0, nextX + 9, y + 9);
                x = nextX;
            } else {
                x = nextX;
                short itemId = getItemId(ITEM_HERB);
                if (slot == ITEM_ELIXIR) {
                    itemId = getItemId(ITEM_ELIXIR);
                }
                if (itemId >= 0) {
                    spriteData.drawFrame(graphics, ItemCatalog.getIconBlock(itemId), ItemCatalog.getQuality(itemId), x + 9, y + 9);
                }
            }
            if (cooldowns[slot] > 0) {//冷却中
                int height;
                // The overlay shrinks with the cooldown that remains. For example, slot 0 with 150
                // of 300 frames left gives height 9, placed at y + (16 - 9) / 2 + 2 = y + 5.
                height = (18 * cooldowns[slot]) / maxCooldowns[slot];
                panelRect.x = x;
                panelRect.y = ((16 - height) / 2) + y + 2;
                panelRect.width = 18;
                panelRect.height = height;
                TextRenderer.drawPanel(graphics, panelRect, 1999913477);

            }
            graphics.drawRoundRect(x, y, 18, 18, 4, 4);
            if (slot == 0) {
                TextRenderer.drawIcon(graphics, 1, x + 4, y );
            }
            if (slot == 1) {
                TextRenderer.drawIcon(graphics, 3, x + 4, y);
            }
            if (slot == 2) {
                TextRenderer.drawOutlinedString(graphics, "*", x + 4, y, 20, 0xFFFFFF, 0);
            }
            if (slot == ITEM_HERB) {
                TextRenderer.drawIcon(graphics, 7, x + 4, y);
                if (itemCounts[0] > 0) {
                    TextRenderer.drawNumber(graphics, itemCounts[0], x + 9, y + 18 - 2);
                }
            }
            if (slot == ITEM_ELIXIR) {
                TextRenderer.drawIcon(graphics, 9, x + 4, y);
                if (itemCounts[1] > 0) {
                    TextRenderer.drawNumber(graphics, itemCounts[1], x + 9, y + 18 - 2);

                }
            }
            if (readySlot == slot) {
                // One Animation is created lazily and shared by every slot. When it finishes,
                // readySlot is cleared and play is called on it before the next reuse.
                if (readyEffect == null) {
                    readyEffect = new Animation(15, 1, 2);
                }
                readyEffect.draw(graphics, x + 9, y + 9);
                if (readyEffect.isFinished()) {
                    readySlot = -1;
                    readyEffect.play();
                }
            }
            slot++;
            nextX = x + 19;
        }
    }

    private static short getItemId(int i) {
        return itemSlots[i];
    }

    public static boolean useItem(int i) {
        // Each check returns false without touching the cooldown or the count, so a rejected use
        // costs nothing.
        if (!isReady(i)) {
            return false;
        }
        short itemId = itemSlots[i];
        if (itemId < 0) {
            return false;
        }
        int count;
        // i must be 3 or 4 here, because itemCounts has only two entries.
        if ((count = itemCounts[i - ITEM_HERB]) < 1) {
            return false;
        }
        ItemInfo item = ItemCatalog.loadItem(itemId);
        int hp = GameManager.hero.restoreHealth(item.attributeBonuses[0]);
        int mp = GameManager.hero.restoreMagic(item.attributeBonuses[1]);

        // Both restore calls return 0 when the hero needs neither health nor magic. The item is
        // then kept, and the popup says medicine isn't needed.
        if (hp == 0 && mp == 0) {
            GameManager.hero.popup.showText("无需使用药品");
            return false;
        }
        GameManager.hero.applyItemEffect();

        startCooldown(i);
        int remaining = count - 1;
        itemCounts[i - ITEM_HERB] = (short) remaining;
        // Once the last unit is used, the slot becomes -1. render then skips its icon, and
        // setQuickItem treats the slot as free.
        if (remaining <= 0) {
            itemSlots[i] = -1;
        }
        return true;
    }

    public static void setQuickItem(int newItemId, int newCount, int inventoryIndex) {
        // Herb slot empty or at zero: it takes the new item and the inventory entry is cleared.
        // Otherwise the elixir slot is tried the same way. If both slots are full, the new item
        // replaces the herb slot, and the old herb id and count go back into the inventory entry
        // at inventoryIndex.
        short itemId = getItemId(ITEM_HERB);
        short count = itemCounts[0];
        if (itemId < 0 || count <= 0) {
            itemSlots[ITEM_HERB] = (short) newItemId;
            itemCounts[0] = (short) newCount;
            Inventory.setEntry(inventoryIndex, -1, -1);
        } else {
            short itemId2 = getItemId(ITEM_ELIXIR);
            short count2 = itemCounts[1];
            if (itemId2 < 0 || count2 <= 0) {   //change= replace null
                itemSlots[ITEM_ELIXIR] = (short) newItemId;
                itemCounts[1] = (short) newCount;
                Inventory.setEntry(inventoryIndex, -1, -1);
            } else {                        //change= 1 ITEM_HERB to Inventory
                itemSlots[ITEM_HERB] = (short) newItemId;
                itemCounts[0] = (short) newCount;
                Inventory.setEntry(inventoryIndex, itemId, count);
            }
        }
    }
}

/**
 * Catalog of items keyed by an integer id, built from parallel static tables of names, base stats
 * and prices. getKind splits the id range into blocks of six equipment ids, then six consumables,
 * then the special items from 48 on. loadItem combines these tables into the shared ItemInfo and
 * routes each stat triple into bonus slots chosen by kind. getIconBlock, getQuality and the price
 * helpers derive display and trade values from the same id. Because loadItem fills one reused
 * object and buffer, a caller must read or copy the result before the next call.
 */
public final class ItemCatalog {

  // Shared instance returned by loadItem; overwritten on every call.
  public static ItemInfo current = new ItemInfo();
  /**
   * Fifteen bonus slots, zeroed and refilled by every loadItem call; current.attributeBonuses
   * points at this same array, not a copy.
   */
  public static short[] bonusBuffer = new short[15];

  /**
   * Column 0 is the name that loadItem and getName read; column 1 is an optional second label,
   * null for most ids and never read in this class.
   */
  public static String[][] names = {{"生命头盔", null}, {"天怒头盔", null}, {"哀号头盔", null}, {"噩梦头盔", null},
      {"完美头盔", null}, {"天神头盔", null},
      {"生命铠甲", null}, {"天怒铠甲", null}, {"哀号铠甲", null}, {"噩梦铠甲", null}, {"完美铠甲", null}, {"天神铠甲", null},
      {"生命护腿", null}, {"天怒护腿", null},
      {"哀号护腿", null}, {"噩梦护腿", null}, {"完美护腿", null}, {"天神护腿", null}, {"生命护符", null}, {"天怒护符", null},
      {"哀号护符", null}, {"噩梦护符", null},
      {"完美护符", null}, {"天神护符", null}, {"生命戒指", null}, {"天怒戒指", null}, {"哀号戒指", null}, {"噩梦戒指", null},
      {"完美戒指", null}, {"天神戒指", null},
      {"生命战弓", null}, {"天怒战弓", null}, {"哀号战弓", null}, {"噩梦战弓", null}, {"完美战弓", null}, {"天神战弓", null},
      {"生命战靴", null}, {"天怒战靴", null},
      {"哀号战靴", null}, {"噩梦战靴", null}, {"完美战靴", null}, {"天神战靴", null},

      {"血草", null}, {"治疗草", null}, {"回命", null}, {"自然水", null}, {"梦幻水", null}, {"幽灵水", null},

      {"精灵法杖", "神器"}, {"冰水晶", "神器-寒冰象征"}, {"火焰锤", "神器-力量象征"},
      {"圣光石", "神器-黑暗克星"},

      {"巨魔头颅", null}, {"狼人头颅", null}, {"红宝石", null}, {"月亮之光", "艾玛赠送物"},};

  /**
   * Three values per id, in the order loadItem assigns them to slots; rows from 48 on are all
   * zero, and kind 8 reads none of them.
   */
  public static final short stats[][] = {{30, 30, 3}, {60, 60, 6}, {90, 90, 9}, {130, 130, 13}, {200, 200, 19},
      {350, 350, 25},

      {5, 3, 10}, {10, 6, 20}, {20, 9, 30}, {30, 13, 65}, {45, 19, 130}, {60, 25, 200},

      {5, 3, 4}, {10, 6, 10}, {20, 9, 16}, {30, 13, 24}, {45, 19, 32}, {60, 25, 50},

      {3, 3, 1}, {6, 6, 2}, {9, 9, 3}, {13, 13, 4}, {19, 19, 5}, {25, 25, 6},

      {3, 3, 1}, {6, 6, 2}, {9, 9, 3}, {13, 13, 4}, {19, 19, 5}, {25, 25, 6},

      {5, 2, 10}, {10, 4, 25}, {20, 6, 40}, {30, 9, 55}, {45, 14, 75}, {60, 20, 100},

      {3, 3, 4}, {6, 6, 10}, {9, 9, 16}, {13, 13, 24}, {19, 19, 32}, {25, 25, 50},

      {100, 0, 0}, {250, 0, 0}, {400, 0, 0}, {0, 100, 0}, {0, 250, 0}, {0, 400, 0}, {0, 0, 0}, {0, 0, 0}, {0, 0, 0},
      {0, 0, 0}, {0, 0, 0}, {0, 0, 0}, {0, 0, 0}, {0, 0, 0},};

  /**
   * Indexed by id like names and stats; the special items from 48 on cost 0.
   */
  public static final short[] prices = {100, 300, 500, 800, 1200, 2000, 100, 300, 500, 800, 1200, 2000, 100, 300, 500,
      800, 1200, 2000, 100, 300, 500, 800, 1200, 2000, 100, 300, 500, 800, 1200, 2000, 200, 400, 600, 1000, 1500, 2500,
      100, 300, 500, 800, 1200, 2000,

      5, 15, 20, 7, 18, 24,

      0, 0, 0, 0, 0, 0, 0, 0,

  };

  /**
   * Id lists returned by shopItems; a row may mix kinds, for example row 0 holds ids 30 to 41 and
   * then 15 to 17.
   */
  public static byte[][] groups =
      {{30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 15, 16, 17}, {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14},
          {18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29}, {42, 43, 44, 45, 46, 47},};

  // 0-6: equipment kind (six items each), 7: consumables, 8: special items from id 48 on.
  public static final byte getKind(int id) {

    if (id >= 48) {
      return 8;
    }
    return (byte) (id / 6);
  }

  public static final boolean isEquipment(int id) {

    return getKind(id) < 7;
  }

  public static final boolean isPotion(int id) {

    return getKind(id) == 7;
  }

  public static final boolean isQuestItem(int id) {

    return getKind(id) == 8;
  }

  public static final ItemInfo loadItem(int id) {

    current.kind = getKind(id);

    current.name = names[id][0];
    current.iconBlock = getIconBlock(id);
    current.quality = getQuality(id);

    current.buyPrice = getPrice(id);
    current.sellPrice = getSellPrice(id);


    current.attributeBonuses = bonusBuffer;
    // Clearing every slot matters because each kind sets only three (or two) of them, so values
    // from the previously loaded item would otherwise remain.
    for (int i = 0; i < bonusBuffer.length; i++) {
      current.attributeBonuses[i] = 0;
    }

    // Kind picks the target slots; for example id 7 (kind 1) with stats {10, 6, 20} sets slots 0,
    // 6 and 14. Kind 8 matches no case and keeps all zeros.
    switch (current.kind) {
      case 0 :
        current.attributeBonuses[0] = stats[id][0];
        current.attributeBonuses[1] = stats[id][1];
        current.attributeBonuses[5] = stats[id][2];
        break;
      case 1 :
        current.attributeBonuses[0] = stats[id][0];
        current.attributeBonuses[6] = stats[id][1];
        current.attributeBonuses[14] = stats[id][2];
        break;
      case 2 :
        current.attributeBonuses[1] = stats[id][0];
        current.attributeBonuses[2] = stats[id][1];
        current.attributeBonuses[14] = stats[id][2];
        break;
      case 3 :
        current.attributeBonuses[3] = stats[id][0];
        current.attributeBonuses[4] = stats[id][1];
        current.attributeBonuses[10] = stats[id][2];
        break;
      case 4 :
        current.attributeBonuses[5] = stats[id][0];
        current.attributeBonuses[6] = stats[id][1];
        current.attributeBonuses[11] = stats[id][2];
        break;
      case 5 :
        current.attributeBonuses[0] = stats[id][0];
        current.attributeBonuses[12] = stats[id][1];
        current.attributeBonuses[13] = stats[id][2];
        break;
      case 6 :
        current.attributeBonuses[2] = stats[id][0];
        current.attributeBonuses[4] = stats[id][1];
        current.attributeBonuses[14] = stats[id][2];
        break;
      case 7 :
        current.attributeBonuses[0] = stats[id][0];
        current.attributeBonuses[1] = stats[id][1];
        break;
    }

    return current;
  }

  public static final String getName(int id) {

    return names[id][0];
  }

  private static int getPrice(int id) {

    return prices[id];
  }

  private static int getSellPrice(int id) {

    // Integer arithmetic truncates: an item priced 300 sells for 90, and one priced 5 sells for 1
    // (15 / 10).
    return prices[id] * 3 / 10;
  }

  public static final byte getIconBlock(int id) {

    if (getKind(id) == 8) {
      // Special items get consecutive blocks from 11, so id 50 gets 13; equipment maps to 3 to 9
      // and consumables to 10.
      return (byte) (11 + id - 48);
    }
    return (byte) (3 + getKind(id));
  }

  public static final byte getQuality(int id) {

    if (getKind(id) == 8) {
      return 0;
    }
    // Position within the kind's block of six, 0 to 5; consumables 42 to 47 also get 0 to 5.
    return (byte) (id % 6);
  }

  public static byte[] shopItems(int idx) {
    // Returns the table row itself, so writes through the result change the shared group.
    return groups[idx];
  }

}

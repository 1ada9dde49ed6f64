/**
 * Turns an item's positive attribute bonuses and its prices into display lines, with variants for
 * a full view, a buy view and a sell view. All three write into the static infoLines buffer and
 * set infoLineCount, so each call overwrites the last result, and callers read the count before
 * the next build.
 */
public final class ItemInfo {

   public int kind;
   public int buyPrice;
   public int sellPrice;
   public byte quality;
   public byte iconBlock;
   /**
    * Indexed in step with attributeNames; the builders read entries 0 to 14, so it needs at least
    * 15.
    */
   public short[] attributeBonuses;
   public String name;

   public static String[] attributeNames = {
      "生命+", "魔法+", "眩晕+", "寒冰+", "烈火+",
      "雷电+", "剧毒+", "敏捷+", "力量+", "智力+",
      "回血+", "回魔+", "爆击+", "攻击+", "防御+"
   };

   /**
    * Slots at or past infoLineCount keep stale strings from earlier calls.
    */
   public static String[] infoLines = new String[15];
   public static int infoLineCount = 0;

   public static int getInfoLineCount() {
      return infoLineCount;
   }

   public final String[] buildFullInfoLines() {
      infoLineCount = 0;

      for(int i = 0; i < 15; ++i) {
         // Only positive bonuses are listed; a bonus of 5 at index 8 yields 力量+5.
         if(attributeBonuses[i] > 0) {
            infoLines[infoLineCount++] = attributeNames[i] + attributeBonuses[i];
         }
      }

      if(buyPrice > 0) {
         infoLines[infoLineCount++] = "买入价格:" + buyPrice;
      }

      if(sellPrice > 0) {
         infoLines[infoLineCount++] = "售出价格:" + sellPrice;
      }

      return infoLines;
   }

   public final String[] buildBuyInfoLines() {
      infoLineCount = 0;

      for(int i = 0; i < 15; ++i) {
         if(attributeBonuses[i] > 0) {
            infoLines[infoLineCount++] = attributeNames[i] + attributeBonuses[i];
         }
      }

      if(buyPrice > 0) {
         infoLines[infoLineCount++] = "价格：" + buyPrice;
      }

      return infoLines;
   }

   public final String[] buildSellInfoLines() {
      infoLineCount = 0;

      for(int i = 0; i < 15; ++i) {
         if(attributeBonuses[i] > 0) {
            infoLines[infoLineCount++] = attributeNames[i] + attributeBonuses[i];
         }
      }

      if(sellPrice > 0) {
         infoLines[infoLineCount++] = "售出价格：" + sellPrice;
      }

      return infoLines;
   }
}

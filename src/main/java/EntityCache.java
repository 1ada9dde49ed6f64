public final class EntityCache {
   public static SpriteData[] slots = new SpriteData[127];

   public static SpriteData getSlot(int index) {
      if (index < 0) {
         return null;
      } else if (index >= slots.length) {
         return null;
      } else {
         if (slots[index] == null) {
            slots[index] = new SpriteData(index);
         }

         return slots[index];
      }
   }

   public static final void clearSlots() {
      for(int i = 0; i < 127; ++i) {
         slots[i] = null;
      }

   }
}

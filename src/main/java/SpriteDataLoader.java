import java.io.DataInputStream;

public final class SpriteDataLoader {
   public static final void loadSpriteData(int spriteSetId) {
      try {
         DataInputStream input = GameIO.openStream(GameConfig.getMoviePath(spriteSetId));
         if (input == null) {
            return;
         }

         LookupTable.count = input.readShort();
         LookupTable.values = new short[LookupTable.count];
         LookupTable.levels = new short[LookupTable.count];
         LookupTable.pairs = new short[LookupTable.count][];
         LookupTable.table = new short[LookupTable.count][];
         LookupTable.grid = new short[LookupTable.count][][][];

         for (int index = 0; index < LookupTable.count; index++) {
            LookupTable.values[index] = input.readShort();
            short levelCount = input.readShort();
            LookupTable.levels[index] = levelCount;
            LookupTable.pairs[index] = new short[levelCount];
            LookupTable.table[index] = new short[levelCount];
            LookupTable.grid[index] = new short[levelCount][][];

            for (int level = 0; level < levelCount; level++) {
               short pair = input.readShort();
               LookupTable.pairs[index][level] = pair;
               short rows = input.readShort();
               LookupTable.table[index][level] = rows;
               LookupTable.grid[index][level] = new short[rows][8];

               for (int row = 0; row < rows; row++) {
                  for (int col = 0; col < 8; col++) {
                     short value = input.readShort();
                     LookupTable.grid[index][level][row][col] = value;
                  }
               }
            }
         }

         input.close();
      } catch (Exception ex) {
         ex.printStackTrace();
      }
   }

   public static final void unloadSpriteData() {
      LookupTable.count = 0;
      LookupTable.values = (short[])null;
      LookupTable.levels = (short[])null;
      LookupTable.pairs = (short[][])null;
      LookupTable.table = (short[][])null;
      LookupTable.grid = (short[][][][])null;
   }
}

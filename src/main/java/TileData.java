public final class TileData {
   public static short[][][] tiles;
   public static short[][][] attributes;

   public static void releaseMaps() {
      tiles = null;
      attributes = null;
      System.gc();
   }

   public static int getLayerSize(int layer) {
      if (tiles == null) {
         return 0;
      } else {
         return tiles[layer].length;
      }
   }
}

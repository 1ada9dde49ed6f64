/*
 * Reads a level file into GameMap's layers, then derives the map's pixel and view sizes. The
 * stream holds, in order: a one-byte tileset count and that many one-byte tileset ids, then
 * one-byte row and column counts. Next comes an optional tileset layer, then the tile index, flip
 * and attribute layers, each stored row by row as rows×cols bytes.
 */
import java.io.DataInputStream;

public final class MapLoader {
   public static void loadMap(int levelId) {
      try {
         GameMap.levelIndex = levelId;
         DataInputStream input = GameIO.openStream(GameConfig.getMapPath(levelId));
         // A missing file returns before updateMapBounds, leaving the previous layers and sizes in
         // place.
         if (input == null) {
            return;
         }

         int tileTypeCount = input.readUnsignedByte();
         int[] tileTypes = new int[tileTypeCount];

         for (int k = 0; k < tileTypeCount; k++) {
            tileTypes[k] = input.readUnsignedByte();
         }

         GameMap.loadTileImages(tileTypes);
         // Reading these as unsigned bytes limits a map to 255 rows and 255 columns.
         GameMap.mapRows = input.readUnsignedByte();
         GameMap.mapCols = input.readUnsignedByte();
         // The cell layer is not stored in the file; every cell starts as -1, meaning empty.
         GameMap.cellLayer = new byte[GameMap.mapRows][GameMap.mapCols];

         for (int i = 0; i < GameMap.mapRows; i++) {
            for (int j = 0; j < GameMap.mapCols; j++) {
               GameMap.cellLayer[i][j] = -1;
            }
         }

         int i;
         // The per-tile tileset layer is present only when more than one tileset is listed. With
         // one or none, every tile uses tileset 0.
         if (tileTypeCount > 1) {
            GameMap.defaultTileset = -1;
            GameMap.tilesetLayer = new byte[GameMap.mapRows][GameMap.mapCols];

            for (i = 0; i < GameMap.mapRows; i++) {
               input.readFully(GameMap.tilesetLayer[i]);
            }
         } else {
            GameMap.tilesetLayer = null;
            GameMap.defaultTileset = 0;
         }

         GameMap.tileIndexLayer = new byte[GameMap.mapRows][GameMap.mapCols];

         for (i = 0; i < GameMap.mapRows; i++) {
            input.readFully(GameMap.tileIndexLayer[i]);
         }

         GameMap.tileFlipLayer = new byte[GameMap.mapRows][GameMap.mapCols];

         for (i = 0; i < GameMap.mapRows; i++) {
            input.readFully(GameMap.tileFlipLayer[i]);
         }

         GameMap.tileAttrLayer = new byte[GameMap.mapRows][GameMap.mapCols];

         for (i = 0; i < GameMap.mapRows; i++) {
            input.readFully(GameMap.tileAttrLayer[i]);
         }

         input.close();
      } catch (Exception ex) {
         ex.printStackTrace();
      }

      GameMap.updateMapBounds();
   }

   public static void unloadMap() {
      GameMap.clearLayers();
   }
}

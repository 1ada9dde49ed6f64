/*
 * Holds the current level's tile layers and camera view as static state, and answers map queries
 * in tile and pixel coordinates. MapLoader fills the layers and calls updateMapBounds. drawMap
 * then copies the visible part of TileBufferRenderer's wrapping buffer to the screen and draws
 * sprites over it. Walkability combines the fixed attribute layer with cellLayer, whose entries
 * index SpriteIndex's per-cell sprite lists. Blocking therefore depends on cellLayer being kept
 * current through the set and clear methods.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GameMap {
   public static int levelIndex;
   public static int mapCols;
   public static int mapRows;
   public static int mapWidthPx;
   public static int mapHeightPx;
   public static int viewCols;
   public static int viewRows;
   public static Bounds viewRect = new Bounds();
   public static int cameraX;
   public static int cameraY;
   public static Image[] tileImages = new Image[100];
   public static int defaultTileset;
   public static byte[][] tilesetLayer;
   public static byte[][] tileIndexLayer;
   public static byte[][] tileFlipLayer;
   public static byte[][] cellLayer;
   public static byte[][] tileAttrLayer;

   public static void loadTileImages(int[] tileIds) {
      // A fresh 100-slot array drops the previous level's images. A list longer than 100 ids
      // throws ArrayIndexOutOfBoundsException.
      tileImages = new Image[100];
      int tileCount = tileIds.length;

      for (int i = 0; i < tileCount; i++) {
         tileImages[i] = GameIO.loadImage(GameConfig.getMapTilePath(tileIds[i]));
      }

      // Requests collection of the images just dropped while the level is still loading.
      System.gc();
   }

   public static void updateMapBounds() {
      mapWidthPx = mapCols * GameConfig.tileWidth;
      mapHeightPx = mapRows * GameConfig.tileHeight;
      // View size in tiles is rounded up, then one more is added, because an unaligned camera
      // straddles an extra column and row. A 176-pixel screen with 16-pixel tiles gives 11, then
      // 12. With 24-pixel tiles it gives 7 remainder 8, so 8, then 9.
      viewCols = GameConfig.screenWidth / GameConfig.tileWidth;
      viewRows = GameConfig.screenHeight / GameConfig.tileHeight;
      if (GameConfig.screenWidth % GameConfig.tileWidth != 0) {
         viewCols++;
      }

      if (GameConfig.screenHeight % GameConfig.tileHeight != 0) {
         viewRows++;
      }

      viewCols++;
      viewRows++;
      SpriteIndex.resetCellCount();
   }

   public static void clearLayers() {
      tilesetLayer = null;
      tileIndexLayer = null;
      tileFlipLayer = null;
      cellLayer = null;
      tileAttrLayer = null;
   }

   public static void drawMap(Graphics g, int cameraX, int cameraY) {
      GameMap.cameraX = cameraX;
      GameMap.cameraY = cameraY;
      // viewRect records the tile rectangle covered by this camera position, with the far edges
      // set one view size past the near ones.
      viewRect.top = cameraY / GameConfig.tileHeight;
      viewRect.left = cameraX / GameConfig.tileWidth;
      viewRect.bottom = viewRect.top + viewRows;
      viewRect.right = viewRect.left + viewCols;
      // The buffer wraps on both axes, so the screen's top-left and bottom-right corners are taken
      // modulo the buffer size.
      int bufferX = cameraX % TileBufferRenderer.buffer.width;
      int bufferY = cameraY % TileBufferRenderer.buffer.height;
      int bufferEndX = (cameraX + GameConfig.screenWidth) % TileBufferRenderer.buffer.width;
      int bufferEndY = (cameraY + GameConfig.screenHeight) % TileBufferRenderer.buffer.height;
      // visible acts here as a redraw request. When it is set, updateBuffer redraws the whole
      // visible tile range and the flag is cleared, so later frames reuse the buffer until
      // something sets it again.
      if (TileBufferRenderer.buffer.visible) {
         TileBufferRenderer.updateBuffer(cameraX, cameraY, TileBufferRenderer.buffer.visible);
         TileBufferRenderer.buffer.visible = !TileBufferRenderer.buffer.visible;
      }

      // An end offset greater than the start means the screen span does not cross the buffer's
      // wrap edge on that axis. Otherwise the copy is split there into two pieces per crossing
      // axis. With a 208-pixel buffer, a 176-pixel screen and cameraX 100, bufferX is 100 and
      // bufferEndX is 68. So 108 pixels come from buffer x 100, and the last 68 come from buffer x
      // 0 and land at screen x 108.
      if (bufferEndX > bufferX) {
         if (bufferEndY > bufferY) {
            TileBufferRenderer.drawBuffer(g, bufferX, bufferY, GameConfig.screenWidth, GameConfig.screenHeight, 0, 0);
         } else {
            TileBufferRenderer.drawBuffer(g, bufferX, bufferY, GameConfig.screenWidth, GameConfig.screenHeight - bufferEndY, 0, 0);
            TileBufferRenderer.drawBuffer(g, bufferX, 0, GameConfig.screenWidth, bufferEndY, 0, GameConfig.screenHeight - bufferEndY);
         }
      } else if (bufferEndY > bufferY) {
         TileBufferRenderer.drawBuffer(g, bufferX, bufferY, GameConfig.screenWidth - bufferEndX, GameConfig.screenHeight, 0, 0);
         TileBufferRenderer.drawBuffer(g, 0, bufferY, bufferEndX, GameConfig.screenHeight, GameConfig.screenWidth - bufferEndX, 0);
      } else {
         TileBufferRenderer.drawBuffer(g, bufferX, bufferY, GameConfig.screenWidth - bufferEndX, GameConfig.screenHeight - bufferEndY, 0, 0);
         TileBufferRenderer.drawBuffer(g, bufferX, 0, GameConfig.screenWidth - bufferEndX, bufferEndY, 0, GameConfig.screenHeight - bufferEndY);
         TileBufferRenderer.drawBuffer(g, 0, bufferY, bufferEndX, GameConfig.screenHeight - bufferEndY, GameConfig.screenWidth - bufferEndX, 0);
         TileBufferRenderer.drawBuffer(g, 0, 0, bufferEndX, bufferEndY, GameConfig.screenWidth - bufferEndX, GameConfig.screenHeight - bufferEndY);
      }

      // Sprites are drawn after the tiles so they appear on top.
      SpriteIndex.drawSprites(g);
   }

   public static String getLevelName() {
      return TextTables.getLocationName(levelIndex);
   }

   /**
    * Only terrain type 0 is walkable, so blocking attributes, crowded cells and blocking actors
    * all refuse movement.
    */
   public static boolean isWalkable(int x, int y) {
      byte terrain = getTerrainType(x, y);
      return terrain == 0;
   }

   private static byte getTerrainType(int pixelX, int pixelY) {
      // Integer division truncates toward zero, so pixel coordinates from -1 to one less than a
      // tile size still land in row or column 0.
      int row = pixelY / GameConfig.tileHeight;
      int col = pixelX / GameConfig.tileWidth;
      // Anything off the map reports type 2, the same as a blocked tile.
      if (col >= 0 && col < mapCols && row >= 0 && row < mapRows) {
         byte attr = tileAttrLayer[row][col];
         // Attribute values 0, 1 and 2 decide the result outright. Negative and larger values fall
         // through to the occupancy check.
         if (attr >= 0) {
            switch (attr) {
               case 0:
                  return 2;
               case 1:
                  return 1;
               case 2:
                  return 3;
            }
         }

         byte cell = cellLayer[row][col];
         if (cell == -1) {
            return 0;
         } else {
            byte count = SpriteIndex.cellCounts[cell];
            // A cell holding five or more sprites counts as blocked without checking them. Below
            // that, it is blocked only if one of its listed actors is blocking, and ids with no
            // actor are skipped.
            if (count >= 5) {
               return 2;
            } else {
               for (int i = 0; i < count; i++) {
                  short entityId = SpriteIndex.cellSprites[cell][i];
                  Actor actor = ActorList.getActorByOrder(entityId);
                  if (actor == null) {
                     continue;
                  }

                  if (actor.isBlocking()) {
                     return 2;
                  }
               }

               return 0;
            }
         }
      } else {
         return 2;
      }
   }

   public static void setLayerValue(int layerType, int row, int col, int value) {
      // Out-of-range coordinates and unknown layer types are ignored silently. The value is
      // narrowed to a byte, so -1 stores the empty-cell marker and values of 128 and above wrap to
      // negatives.
      if (row >= 0 && col >= 0 && row < mapRows && col < mapCols) {
         byte[][] layer = null;
         switch (layerType) {
            case 0:
               layer = cellLayer;
               break;
            case 1:
               layer = tileAttrLayer;
               break;
            default:
               return;
         }

         layer[row][col] = (byte) value;
      }
   }

   private static void setLayerValueAtPixel(int layerType, int pixelX, int pixelY, int value) {
      setLayerValue(layerType, pixelY / GameConfig.tileHeight, pixelX / GameConfig.tileWidth, value);
   }

   private static byte getLayerValueAtPixel(int layerType, int pixelX, int pixelY) {
      int row = pixelY / GameConfig.tileHeight;
      int col = pixelX / GameConfig.tileWidth;
      if (row >= 0 && col >= 0 && row < mapRows && col < mapCols) {
         switch (layerType) {
            case 0:
               return cellLayer[row][col];
            case 1:
               return tileAttrLayer[row][col];
         }
      }

      // -1 is both the empty-cell value and the result for an off-map position or unknown layer,
      // so callers cannot tell these apart.
      return -1;
   }

   public static byte getCellAtPixel(int pixelX, int pixelY) {
      return getLayerValueAtPixel(0, pixelX, pixelY);
   }

   public static void setCellAtPixel(int pixelX, int pixelY, int value) {
      setLayerValueAtPixel(0, pixelX, pixelY, value);
   }

   public static void clearCellAtPixel(int pixelX, int pixelY) {
      setLayerValueAtPixel(0, pixelX, pixelY, -1);
   }

   public static void clearCell(int row, int col) {
      setLayerValue(0, row, col, -1);
   }

   public static void refreshSprites() {
      SpriteIndex.rebuildSpriteIndex();
   }
}

/*
 * Keeps an off-screen image of map tiles addressed with wrap-around, so scrolling only needs newly
 * exposed rows and columns redrawn. createBuffer sizes the image from the screen and tile sizes.
 * updateBuffer compares the camera's tile range with bufferRect to choose what to redraw.
 * redrawRegion paints tiles from GameMap's layers at positions taken modulo the buffer size, and
 * drawBuffer copies a clipped piece to the screen for GameMap.drawMap.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class TileBufferRenderer {
   public static BufferCanvas buffer;
   public static Bounds bufferRect = new Bounds();

   public static void createBuffer() {
      int width;
      // The buffer is at least two tiles wider and taller than the screen. A 176-pixel screen with
      // 16-pixel tiles gives 208, and a 180-pixel screen gives (11 + 3) × 16 = 224.
      if (GameConfig.screenWidth % GameConfig.tileWidth == 0) {
         width = GameConfig.screenWidth + GameConfig.tileWidth * 2;
      } else {
         width = (GameConfig.screenWidth / GameConfig.tileWidth + 3) * GameConfig.tileWidth;
      }

      int height;
      if (GameConfig.screenHeight % GameConfig.tileHeight == 0) {
         height = GameConfig.screenHeight + GameConfig.tileHeight * 2;
      } else {
         height = (GameConfig.screenHeight / GameConfig.tileHeight + 3) * GameConfig.tileHeight;
      }

      buffer = new BufferCanvas();
      // Starting with visible set makes the first drawMap redraw the whole view.
      buffer.visible = true;
      // The image and its Graphics are created only when both computed sizes differ from those the
      // new BufferCanvas starts with.
      if (width != buffer.width && height != buffer.height) {
         buffer.width = width;
         buffer.height = height;
         buffer.image = Image.createImage(buffer.width, buffer.height);
         buffer.graphics = buffer.image.getGraphics();
         buffer.clear();
      }
   }

   public static void drawBuffer(Graphics g, int srcX, int srcY, int width, int height, int destX, int destY) {
      g.setClip(destX, destY, width, height);
      // The whole image is offset so buffer point (srcX, srcY) lands on (destX, destY), and the
      // clip keeps only the requested rectangle; 20 is TOP | LEFT.
      g.drawImage(buffer.image, destX - srcX, destY - srcY, 20);
      // Resetting the clip to the full screen keeps it from limiting later drawing such as
      // sprites.
      g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
   }

   public static void updateBuffer(int cameraX, int cameraY, boolean bufferDirty) {
      int cameraCol = cameraX / GameConfig.tileWidth;
      // The inclusive tile range is one tile wider and taller than the screen's whole tiles, so it
      // covers a camera that is not tile-aligned.
      int rightCol = cameraCol + GameConfig.screenWidth / GameConfig.tileWidth + 1;
      int cameraRow = cameraY / GameConfig.tileHeight;
      int bottomRow = cameraRow + GameConfig.screenHeight / GameConfig.tileHeight + 1;
      if (bufferDirty) {
         redrawRegion(cameraCol, cameraRow, rightCol, bottomRow);
         bufferRect.left = cameraCol;
         bufferRect.top = cameraRow;
         bufferRect.right = rightCol;
         bufferRect.bottom = bottomRow;
      } else {
         int j;
         int k;
         // When the column range changes, only newly exposed columns are drawn, across the new row
         // range. Moving right draws past the old right edge; moving left draws before the old
         // left edge.
         if (bufferRect.left != cameraCol || bufferRect.right != rightCol) {
            if (bufferRect.left < cameraCol) {
               j = bufferRect.right + 1;
               k = rightCol;
            } else {
               j = cameraCol;
               k = bufferRect.left - 1;
            }

            redrawRegion(j, cameraRow, k, bottomRow);
            bufferRect.left = cameraCol;
            bufferRect.right = rightCol;
         }

         // Rows are handled the same way, using the column range already updated above, so a
         // diagonal move redraws an L-shaped band.
         if (bufferRect.top != cameraRow || bufferRect.bottom != bottomRow) {
            if (bufferRect.top < cameraRow) {
               j = bufferRect.bottom + 1;
               k = bottomRow;
            } else {
               j = cameraRow;
               k = bufferRect.top - 1;
            }

            redrawRegion(cameraCol, j, rightCol, k);
            bufferRect.top = cameraRow;
            bufferRect.bottom = bottomRow;
         }
      }
   }

   private static void redrawRegion(int startCol, int startRow, int endCol, int endRow) {
      // Clamping to the map keeps the layer lookups in range. Buffer cells for off-map tiles keep
      // whatever they held.
      if (startCol < 0) {
         startCol = 0;
      }

      if (startRow < 0) {
         startRow = 0;
      }

      if (endCol >= GameMap.mapCols) {
         endCol = GameMap.mapCols - 1;
      }

      if (endRow >= GameMap.mapRows) {
         endRow = GameMap.mapRows - 1;
      }

      buffer.graphics.setColor(0);
      // A tile's buffer position is its pixel position modulo the buffer size, so a given tile
      // always lands in the same buffer cell and scrolling can reuse the rest.
      int bufY = startRow * GameConfig.tileHeight % buffer.height;

      for (int y = startRow; y <= endRow; y++) {
         int bufX = startCol * GameConfig.tileWidth % buffer.width;

         for (int x = startCol; x <= endCol; x++) {
            int tileset = GameMap.tilesetLayer == null ? GameMap.defaultTileset : GameMap.tilesetLayer[y][x];
            byte baseTileIndex = GameMap.tileIndexLayer[y][x];
            // Index -1 marks an empty tile, drawn as a black square.
            if (baseTileIndex == -1) {
               buffer.graphics.fillRect(bufX, bufY, GameConfig.tileWidth, GameConfig.tileHeight);
            } else {
               // Other negative bytes are read as unsigned, giving indices 128 to 254.
               int tileIndex = baseTileIndex < 0 ? 256 + baseTileIndex : baseTileIndex;
               byte flipFlags = GameMap.tileFlipLayer[y][x];
               Image tileSet = GameMap.tileImages[tileset];
               // A tileset with no loaded image leaves that buffer cell unchanged. The position
               // still has to advance before continue.
               if (tileSet == null) {
                  bufX = (bufX + GameConfig.tileWidth) % buffer.width;
                  continue;
               }

               // Tiles are numbered row by row across the tileset image. A 128-pixel-wide image
               // with 16-pixel tiles holds 8 per row, so index 19 is taken from (48, 32).
               int tilesPerRow = tileSet.getWidth() / GameConfig.tileWidth;
               int srcX = tileIndex % tilesPerRow * GameConfig.tileWidth;
               int srcY = tileIndex / tilesPerRow * GameConfig.tileHeight;
               // Black is filled first so transparent parts of the tile do not show the tile
               // previously drawn in this wrapped cell.
               buffer.graphics.fillRect(bufX, bufY, GameConfig.tileWidth, GameConfig.tileHeight);
               // The low three bits of the flip layer are passed as the drawRegion transform.
               buffer.graphics.drawRegion(tileSet, srcX, srcY, GameConfig.tileWidth, GameConfig.tileHeight, flipFlags & 7, bufX, bufY, 20);
            }

            bufX += GameConfig.tileWidth;
            if (bufX >= buffer.width) {
               bufX -= buffer.width;
            }
         }

         bufY += GameConfig.tileHeight;
         if (bufY >= buffer.height) {
            bufY -= buffer.height;
         }
      }
   }
}

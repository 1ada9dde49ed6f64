import javax.microedition.lcdui.Graphics;

/**
 * Per-frame index of actors by tile. An occupied tile's cellLayer entry is the order index of the
 * first actor found there, and that bucket lists up to five order indices. Bucket numbers must
 * stay below 121 to index these arrays. The draw lists hold a role id and a screen x, y.
 */
public final class SpriteIndex {
   public static byte[] cellCounts = new byte[121];
   public static short[][] cellSprites = new short[121][5];
   public static short[][] cellCoords = new short[121][2];
   public static int cellCount = 0;
   public static short[][] topSprites = new short[200][3];
   public static short topCount;
   public static short[][] frontSprites = new short[50][3];
   public static short frontCount;
   public static short[][] backSprites = new short[20][3];
   public static short backCount;

   public static void resetCellCount() {
      cellCount = 0;
   }

   public static final void rebuildSpriteIndex() {
      int i;
      for (i = cellCounts.length - 1; i >= 0; i--) {
         cellCounts[i] = 0;
      }

      // Only tiles recorded in cellCoords are cleared, which avoids a full-map pass.
      // updateMapBounds resets cellCount when the map changes.
      for (i = 0; i < cellCount; i++) {
         GameMap.clearCell(cellCoords[i][0], cellCoords[i][1]);
      }

      cellCount = 0;
      short spriteCount = GameManager.roleCount;

      for (i = 0; i < spriteCount; i++) {
         Actor actor = ActorList.getActorByOrder(i);
         if (actor != null && actor.isActive() && !EntityFactory.isInvisible(actor.getType())) {
            int x = actor.getX();
            int y = actor.getY();
            if (x >= 0 && y >= 0 && x <= GameMap.mapWidthPx && y <= GameMap.mapHeightPx) {
               int cell = GameMap.getCellAtPixel(x, y);
               if (cell < 0) {
                  GameMap.setCellAtPixel(x, y, i);
                  cellCoords[cellCount][0] = (short)(y / GameConfig.tileHeight);
                  cellCoords[cellCount][1] = (short)(x / GameConfig.tileWidth);
                  cellCount++;
                  cell = i;
               }

               byte count = cellCounts[cell];
               // A sixth actor in one tile is left out of the index, and getTerrainType treats
               // such a full bucket as blocked.
               if (count < 5) {
                  cellSprites[cell][count] = (short)i;
                  cellCounts[cell]++;
               }
            }
         }
      }
   }

   public static void drawSprites(Graphics g) {
      topCount = 0;
      frontCount = 0;
      backCount = 0;
      // Widened by four tiles on each side so actors anchored just off screen, whose images reach
      // onto it, are still drawn. drawMap recomputes viewRect every frame, so the widening does
      // not accumulate.
      GameMap.viewRect.top -= 4;
      GameMap.viewRect.bottom += 4;
      GameMap.viewRect.left -= 4;
      GameMap.viewRect.right += 4;

      for (int row = GameMap.viewRect.top; row < GameMap.viewRect.bottom; row++) {
         if (row >= 0 && row < GameMap.mapRows) {
            for (int col = GameMap.viewRect.left; col < GameMap.viewRect.right; col++) {
               if (col >= 0 && col < GameMap.mapCols) {
                  byte cellIndex = GameMap.cellLayer[row][col];
                  if (cellIndex >= 0) {
                     int count = cellCounts[cellIndex];

                     for (int i = 0; i < count; i++) {
                        short entityId = cellSprites[cellIndex][i];
                        short roleId = GameManager.roleIds[entityId];
                        Actor actor = ActorList.getActor(roleId);
                        // Self-drawing actors paint at once, below every queued list. Overlay or
                        // highlighted actors go to the top list. An actor that is none of these
                        // and neither front nor back is not drawn.
                        if (actor.isSelfDrawing()) {
                           actor.render(g, actor.getX() - GameMap.cameraX, actor.getY() - GameMap.cameraY);
                        } else if (!actor.isOverlay() && !actor.isHighlighted()) {
                           if (actor.isFrontLayer()) {
                              frontSprites[frontCount][0] = roleId;
                              frontSprites[frontCount][1] = (short)(actor.getX() - GameMap.cameraX);
                              frontSprites[frontCount][2] = (short)(actor.getY() - GameMap.cameraY);
                              frontCount++;
                           } else if (actor.isBackLayer()) {
                              backSprites[backCount][0] = roleId;
                              backSprites[backCount][1] = (short)(actor.getX() - GameMap.cameraX);
                              backSprites[backCount][2] = (short)(actor.getY() - GameMap.cameraY);
                              backCount++;
                           }
                        } else {
                           topSprites[topCount][0] = roleId;
                           topSprites[topCount][1] = (short)(actor.getX() - GameMap.cameraX);
                           topSprites[topCount][2] = (short)(actor.getY() - GameMap.cameraY);
                           topCount++;
                        }
                     }
                  }
               }
            }
         }
      }

      // Lists draw top, then front, then back, so later lists cover earlier ones. Within a list
      // the order is the row-major scan order. Capacities are 200, 50 and 20, and going past one
      // throws.
      for (int ix = 0; ix < topCount; ix++) {
         Actor a = ActorList.getActor(topSprites[ix][0]);
         if (a != null) {
            a.render(g, topSprites[ix][1], topSprites[ix][2]);
         }
      }

      for (int ix = 0; ix < frontCount; ix++) {
         Actor a = ActorList.getActor(frontSprites[ix][0]);
         if (a != null) {
            a.render(g, frontSprites[ix][1], frontSprites[ix][2]);
         }
      }

      for (int ix = 0; ix < backCount; ix++) {
         Actor a = ActorList.getActor(backSprites[ix][0]);
         if (a != null) {
            a.render(g, backSprites[ix][1], backSprites[ix][2]);
         }
      }
   }
}

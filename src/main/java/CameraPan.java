import javax.microedition.lcdui.Graphics;

/**
 * Moves the camera centre toward a target one pixel per step, then pops the state.
 */
public final class CameraPan {
  public static int centerX, centerY, targetX, targetY;
  
  public static void setTarget(int x, int y) {
    targetX = x;
    targetY = y;
    // The pan starts from the current screen centre.
    centerX = GameManager.cameraX + GameConfig.halfScreenWidth;
    centerY = GameManager.cameraY + GameConfig.halfScreenHeight;
  }
  
  private static void paintPath(Graphics g) {
	  WorldView.renderFrame(g);
  }
  
  public static void update() {
    final int[] dist = new int[8];
    // At most four one-pixel steps per frame.
    for(int i = 0; i < 4; i++) {
      dist[0] = Math.abs(targetX - (centerX - 1)) + Math.abs(targetY - centerY);
      dist[1] = Math.abs(targetX - (centerX + 1)) + Math.abs(targetY - centerY);
      dist[2] = Math.abs(targetX - centerX) + Math.abs(targetY - (centerY - 1));
      dist[3] = Math.abs(targetX - centerX) + Math.abs(targetY - (centerY + 1));
      dist[4] = Math.abs(targetX - (centerX - 1)) + Math.abs(targetY - (centerY - 1));
      dist[5] = Math.abs(targetX - (centerX - 1)) + Math.abs(targetY - (centerY + 1));
      dist[6] = Math.abs(targetX - (centerX + 1)) + Math.abs(targetY - (centerY + 1));
      dist[7] = Math.abs(targetX - (centerX + 1)) + Math.abs(targetY - (centerY - 1));
      int idx = 0;
      // Scanning down with strict < gives ties to the highest index, unless index 0 is among the
      // lowest. A diagonal step cuts the Manhattan distance by 2, so diagonals win until one axis
      // lines up.
      for (int k = dist.length - 1; k >= 0; k--) {
	if(dist[k] < dist[idx]) idx = k;
      }
      switch(idx) {
	case 0:
	  centerX--;
	  break;
	case 1:
	  centerX++;
	  break;
	case 2:
	  centerY--;
	  break;
	case 3:
	  centerY++;
	  break;
	case 4:
	  centerX--;
	  centerY--;
	  break;
	case 5:
	  centerX--;
	  centerY++;
	  break;
	case 6:
	  centerX++;
	  centerY++;
	  break;
	case 7:
	  centerX++;
	  centerY--;
	  break;
      }
      if((centerX == targetX && centerY == targetY))
      	break;
    }
    ViewController.setViewOffset(centerX, centerY);
	TileBufferRenderer.updateBuffer(GameManager.cameraX, GameManager.cameraY, false);
	// The state is popped only once the target is reached.
	if((centerX == targetX && centerY == targetY)) {
		StateStack.popState();
	}
  }

  public static void render(Graphics g) {
	  paintPath(g);
  }
}

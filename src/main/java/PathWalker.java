import javax.microedition.lcdui.Graphics;

public final class PathWalker {
  public static int pathX, pathY, targetX, targetY;
  
  public static void setTarget(int x, int y) {
    targetX = x;
    targetY = y;
    pathX = GameManager.cameraX + GameConfig.halfScreenWidth;
    pathY = GameManager.cameraY + GameConfig.halfScreenHeight;
  }
  
  private static void paintPath(Graphics g) {
	  WorldView.renderFrame(g);
  }
  
  public static void walkToTarget() {
    final int[] dist = new int[8];
    for(int i = 0; i < 4; i++) {
      dist[0] = Math.abs(targetX - (pathX - 1)) + Math.abs(targetY - pathY);
      dist[1] = Math.abs(targetX - (pathX + 1)) + Math.abs(targetY - pathY);
      dist[2] = Math.abs(targetX - pathX) + Math.abs(targetY - (pathY - 1));
      dist[3] = Math.abs(targetX - pathX) + Math.abs(targetY - (pathY + 1));
      dist[4] = Math.abs(targetX - (pathX - 1)) + Math.abs(targetY - (pathY - 1));
      dist[5] = Math.abs(targetX - (pathX - 1)) + Math.abs(targetY - (pathY + 1));
      dist[6] = Math.abs(targetX - (pathX + 1)) + Math.abs(targetY - (pathY + 1));
      dist[7] = Math.abs(targetX - (pathX + 1)) + Math.abs(targetY - (pathY - 1));
      int idx = 0;
      for (int k = dist.length - 1; k >= 0; k--) {
	if(dist[k] < dist[idx]) idx = k;
      }
      switch(idx) {
	case 0:
	  pathX--;
	  break;
	case 1:
	  pathX++;
	  break;
	case 2:
	  pathY--;
	  break;
	case 3:
	  pathY++;
	  break;
	case 4:
	  pathX--;
	  pathY--;
	  break;
	case 5:
	  pathX--;
	  pathY++;
	  break;
	case 6:
	  pathX++;
	  pathY++;
	  break;
	case 7:
	  pathX++;
	  pathY--;
	  break;
      }
      if((pathX == targetX && pathY == targetY))
      	break;
    }
    ViewController.setViewOffset(pathX, pathY);
	TileBufferRenderer.updateBuffer(GameManager.cameraX, GameManager.cameraY, false);
	if((pathX == targetX && pathY == targetY)) {
		StateStack.popState();
	}
  }

  public static void renderPath(Graphics g) {
	  paintPath(g);
  }
}

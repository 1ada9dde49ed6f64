import javax.microedition.lcdui.Graphics;

/**
 * Drives one frame of the field scene. updateFrame culls actors, runs their scripts or updates,
 * and handles the menu, shop and game-over checks. renderFrame paints the map, HUD bars, quick bar
 * and minimap between Events.beginPaint and endPaint.
 */
public final class WorldView {
	public static int resumeIndex = 0;

  public static void renderFrame(Graphics graphics) {
		Events.beginPaint(graphics);
		// The popup is drawn this frame only if showPopup is called between here and
		// renderMinimap.
		Minimap.hidePopup();
		GameMap.drawMap(graphics, GameManager.cameraX, GameManager.cameraY);
		HudBars.drawBars(graphics);
		QuickBar.render(graphics);
		Minimap.renderMinimap(graphics);
		Events.endPaint(graphics);
  }

  public static void updateFrame() {
  	// Must run first, because advanceActors walks the roleIds list it rebuilds.
  	ActorList.cullActors();
		advanceActors();
		ViewController.refresh();
		TileBufferRenderer.updateBuffer(GameManager.cameraX, GameManager.cameraY, false);
		GameMap.refreshSprites();
		if (KeyState.isPressedThisFrame(4096))
			StateStack.pushState((byte) 6);
		if (KeyState.isPressedThisFrame(8192))
			ShopPanel.open();
		if (GameManager.hero.isRemoved())
			GameOverScreen.show();
	}
    
  // Resumes at the actor that last started a script; that actor is checked again next frame.
  private static void advanceActors() {
		if (resumeIndex >= GameManager.roleCount) resumeIndex = 0;
		for (; resumeIndex < GameManager.roleCount; resumeIndex++) { Actor actor; int action;
			if ((actor = ActorList.getActor(GameManager.roleIds[resumeIndex])) == null || !actor.isActive()) continue;
			if ((action = ScriptCondition.findValidAction(actor)) > -1) {
				actor.script.activate(action);
				ScriptRunner.start(actor, action);
				// Actors after this one are neither scripted nor updated this frame.
				StateStack.pushState((byte) 1);
				return;
			}
			actor.preUpdate();
			actor.update();
		}
	}
}

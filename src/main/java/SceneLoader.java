import javax.microedition.lcdui.Graphics;

public final class SceneLoader {
	public static int mapId, stepIndex, elapsedTicks;
	public static Actor activeEvent;
	public static int spawnedCount;
	public static short[] spawnedIds = new short[120];

  public static void loadScene(Actor event) {
		mapId = event.getSceneId();
		activeEvent = event;
		stepIndex = -1;
		stepIndex = 0;
		elapsedTicks = 0;
		for (int i = 0; i <= ActorList.lastSlot; i++) { Actor actor;
			if ((actor = ActorList.findActor(i)) == null) continue;
			actor.sceneControl.deactivate();
		}
		spawnedCount = 0;
		for (int i = 0; i < LookupTable.levels[mapId]; i++) { Actor actor; short id;
			if ((actor = ActorList.findActor(id = LookupTable.pairs[mapId][i])) == null) continue;
			spawnedIds[spawnedCount++] = (short)id;
			actor.sceneControl.begin(i);
		}
		despawnUnused();
		if (GameManager.hero.isActive())
			GameManager.hero.setAction(0);
		KeyState.resetKeys();
  }

  public static void renderScene(Graphics graphics) {
      WorldView.renderFrame(graphics);
  }

  public static void updateScene() {
  	ActorList.cullActors();
  	despawnUnused();
  	tickBehaviors();
  	elapsedTicks++;
  	stepIndex++;
  	if (stepIndex >= LookupTable.getValue(mapId)) {
  		StateStack.popState();
  		activeEvent.setFlag(32);
  		mapId = -1;
  	} else ViewController.refresh();
  	TileBufferRenderer.updateBuffer(GameManager.cameraX, GameManager.cameraY, true);
  	SpriteIndex.rebuildSpriteIndex();
  }
    
  private static void despawnUnused() {
		for (int i = spawnedCount - 1; i >= 0; i--) { int found = 0; { short id = spawnedIds[i];
			for (int j = 0; j < GameManager.roleCount; j++) {
				if (id == GameManager.roleIds[j]) { found = 1; break; }
			}}
			if (found == 0) ActorList.collectActor(ActorList.findActor(spawnedIds[i]));
		}
	}

	private static void tickBehaviors() {
		for (int i = 0; i < GameManager.roleCount; i++) { Actor actor;
			if ((actor = ActorList.getActor(GameManager.roleIds[i])) != null && actor.isActive()) {
				actor.preUpdate();
				actor.updateScripted();
			}
		}
	}
}

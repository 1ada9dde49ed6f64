import javax.microedition.lcdui.Graphics;

public final class MoviePlayer {
	public static int movieId, frame, elapsedTicks;
	public static Actor movieActor;
	public static int castCount;
	public static short[] castIds = new short[120];

  public static void start(Actor owner) {
		movieId = owner.getMovieId();
		movieActor = owner;
		frame = 0;
		elapsedTicks = 0;
		// Stops every live actor's movie track first, so no track from an earlier movie keeps
		// running.
		for (int i = 0; i <= ActorList.lastSlot; i++) { Actor actor;
			if ((actor = ActorList.findActor(i)) == null) continue;
			actor.movieTrack.deactivate();
		}
		castCount = 0;
		for (int i = 0; i < MovieData.castCounts[movieId]; i++) { Actor actor; short id;
			// Cast ids with no live actor are skipped. castIds keeps only the found ones, at most
			// 120.
			if ((actor = ActorList.findActor(id = MovieData.castIds[movieId][i])) == null) continue;
			castIds[castCount++] = id;
			// The track gets i, the position in the movie data, not the compacted castCount index.
			actor.movieTrack.begin(i);
		}
		collectCast();
		if (GameManager.hero.isActive())
			GameManager.hero.setAction(0);
		KeyState.resetKeys();
  }

  public static void render(Graphics graphics) {
      WorldView.renderFrame(graphics);
  }

  public static void update() {
  	ActorList.cullActors();
  	collectCast();
  	updateCast();
  	elapsedTicks++;
  	frame++;
  	// At the movie's length the stage is popped and the owner gets flag 32. movieId -1 then means
  	// no movie.
  	if (frame >= MovieData.getLength(movieId)) {
  		StateStack.popState();
  		movieActor.setFlag(32);
  		movieId = -1;
  	} else ViewController.refresh();
  	TileBufferRenderer.updateBuffer(GameManager.cameraX, GameManager.cameraY, true);
  	SpriteIndex.rebuildSpriteIndex();
  }
    
  private static void collectCast() {
		// Collects cast members that are no longer listed in roleIds.
		for (int i = castCount - 1; i >= 0; i--) { int found = 0; { short id = castIds[i];
			for (int j = 0; j < GameManager.roleCount; j++) {
				if (id == GameManager.roleIds[j]) { found = 1; break; }
			}}
			if (found == 0) ActorList.collectActor(ActorList.findActor(castIds[i]));
		}
	}

	private static void updateCast() {
		for (int i = 0; i < GameManager.roleCount; i++) { Actor actor;
			if ((actor = ActorList.getActor(GameManager.roleIds[i])) != null && actor.isActive()) {
				actor.preUpdate();
				actor.updateScripted();
			}
		}
	}
}

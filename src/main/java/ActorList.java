/**
 * Keeps every actor of the scene in a fixed array of 200 slots in GameManager.roles: the hero in
 * slot 0, loaded scene entities after it, and runtime shots from scanStart on. Each frame,
 * cullActors rebuilds the active list roleIds and the on-screen list visibleIds from slots 0 to
 * lastSlot. spawnShot, clearMagic and tickActors work only on the slots from scanStart up, so the
 * hero and loaded entities are never touched by them.
 */
public final class ActorList {
	public static int scanStart = 0, lastSlot = 0;

	public static void resetIndices(int lastIndex) {
		// After resetIndices(n), slots 0 to n-1 form the fixed part and scanStart is n; initActors
		// passes 1, giving lastSlot 0 and scanStart 1.
		lastSlot = lastIndex - 1;
		scanStart = lastSlot + 1;
	}

	public static Actor getActor(int slot) {
		return GameManager.roles[slot];
	}

	public static Actor getActorByOrder(int order) {
		return GameManager.roles[GameManager.roleIds[order]];
	}

	public static Actor findActor(int id) {
		return GameManager.roles[id];
	}

	public static int addActor(Actor actor) {
		// Appends right after lastSlot rather than into the first empty slot; once slot 199 is
		// filled, the actor is not stored.
		if (lastSlot < GameManager.roles.length - 1) GameManager.roles[++lastSlot] = actor;
		actor.setIndex(lastSlot);
		return lastSlot;
	}

	public static void initActors() {
		GameManager.roles = new Actor[200];
		GameManager.roles[0] = GameManager.hero;
		resetIndices(1);
	}

	public static void cullActors() {
		GameManager.visibleCount = GameManager.roleCount = 0;
		for (int id = 0; id <= lastSlot; ++id) { Actor actor;
			if ((actor = GameManager.roles[id]) == null) continue;
			short x = actor.state[8], y = actor.state[9];
			// Actors flagged alwaysActive skip the bounds test. The test is strict, so an actor
			// lying exactly on an edge is left out.
			if (!(actor.alwaysActive || (x > GameManager.activeBounds.left && x < GameManager.activeBounds.right &&
					y > GameManager.activeBounds.top && y < GameManager.activeBounds.bottom))) continue;
			collectActor(actor);
		}
	}

	public static void collectActor(Actor actor) {
		short id = (short)actor.getId();
		// Entries past the length of either id array are dropped.
		if (GameManager.roleCount < GameManager.roleIds.length)
			GameManager.roleIds[GameManager.roleCount++] = id;
		if (GameUtil.pointInRect(actor.getX(), actor.getY(), GameManager.visibleBounds)) {
			if (GameManager.visibleCount < GameManager.visibleIds.length)
				GameManager.visibleIds[GameManager.visibleCount++] = id;
		}
	}

	public static void spawnShot(int type, Actor shooter, int x, int y) {
		// A null slot gets a new Sprite, and a removed one is reused in place; if neither turns up
		// before slot 200, no shot is spawned.
		for (int i = scanStart; i < 200; i++) {
			if (GameManager.roles[i] == null) {
				Sprite spr = (Sprite)EntityFactory.createEntity(type);
				spr.launch(shooter, x, y);
				addActor(spr);
				return;
			} else if (GameManager.roles[i].isRemoved()) {
				((Sprite)GameManager.roles[i]).spawnAt(type, shooter, x, y);
				return;
			}
		}
	}

	// 清除魔法：移除所有放出的飞行道具
	public static void clearMagic() {
		// Flag 32 goes only to slots from scanStart to lastSlot, leaving the hero and loaded
		// entities alone.
		for (int i = scanStart; i <= lastSlot; i++)
			if (GameManager.roles[i] != null) GameManager.roles[i].setFlag(32);
	}

	public static void tickActors() {
		for (int i = scanStart; i < 200; i++) {
			// Every actor from scanStart on is cast to Sprite, so only Sprite instances may occupy
			// those slots.
			if (GameManager.roles[i] == null) continue;
			((Sprite)GameManager.roles[i]).tick();
		}
	}
}

/**
 * Static utility class for entity creation and management throughout the game.
 */
public final class EntityFactory {

	// Private method to determine the category of an ID
	private static byte categoryOf(int id) {
		// The ranges never overlap, so each id maps to one code: 0 gives 32, 1 gives 16, 4 gives
		// 8, 180 to 187 give 64, 37 to 86 give 3, 29 to 36 give 5, and every other id, negatives
		// included, gives 0.
		if (id == 0) {
			return 32;
		}
		if (id == 1) {
			return 16;
		}
		if (id == 4) {
			return 8;
		}
		if (id >= 180 && id <= 187) {
			return 64;
		}
		if (id >= 37 && id <= 86) {
			return 3;
		}
		if (id >= 29 && id <= 36) {
			return 5;
		}
		return 0;
	}

	// Type checks
	public static boolean isInvisible(int id) {
		return categoryOf(id) == 16;
	}

	public static boolean isNpc(int id) {
		// Code 0 is the fallback, so any id not listed in categoryOf counts as an NPC.
		return categoryOf(id) == 0;
	}

	public static boolean isBoss(int id) {
		return categoryOf(id) == 5;
	}

	public static boolean isMonster(int id) {
		return categoryOf(id) == 3;
	}

	public static boolean isHero(int id) {
		return categoryOf(id) == 32;
	}

	// Convenience helpers
	public static boolean isEnemy(int id) {
		return categoryOf(id) == 5 || categoryOf(id) == 3;
	}

	public static boolean isCombatant(int id) {
		return isEnemy(id) || isHero(id);
	}

	public static boolean isGoalId(int id) {
		return id == 15;
	}

	public static Hero createHero() {
		return new Hero();
	}

	public static final Actor createEntity(int id) {

		// Codes 3 and 5 both build an Enemy; code 16 and the fallback 0 have no case and get a
		// plain Actor.
		switch (categoryOf(id)) {
		case 3:
			return new Enemy();
		case 5:
			return new Enemy();
		case 32:
			return new Hero();
		case 64:
			return new Sprite(id);
		case 8:
			return new PickupItem();
		}

		return new Actor();
	}
}

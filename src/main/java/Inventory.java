/**
 * Inventory of [id, quantity] entries.
 */
public final class Inventory {

	public static final int MAX_INVENTORY = 30;
	public static short[][] entries = new short[MAX_INVENTORY][2]; // [id, qty]; -1 = empty

	public static void resetAll() {
		for (int i = 0; i < MAX_INVENTORY; i++) {
			entries[i][0] = -1;
			entries[i][1] = 0;
		}
	}

	/**
	 * True when a stack of this id or any free entry exists; quantities are not limited.
	 */
	public static boolean hasRoomFor(int id) {

		if (id < 0)
			return false;

		for (int i = 0; i < MAX_INVENTORY; i++)
			if (entries[i][0] == id || entries[i][0] == -1)
				return true;

		return false;
	}

	public static boolean isOccupied(int index) {
		if (entries[index][0] > -1)
			return true;
		return false;
	}

	public static int countUsed() {
		int count = 0;
		for (int i = 0; i < MAX_INVENTORY; i++)

			if (entries[i][0] > -1)
				count++;

		return count;
	}

	public static boolean addOne(int id) {
		return addItem(id, 1);
	}

	// adds the amount to an existing entry, else to the first free one
	public static boolean addItem(int id, int amount) {

		// Adds onto an existing stack first; otherwise it takes the first entry with a negative id
		// or a quantity of zero or less.
		if (id < 0 || amount < 1)
			return false;

		for (int i = 0; i < MAX_INVENTORY; i++) {
			if (entries[i][0] == id) {
				entries[i][1] += amount;
				return true;
			}
		}

		for (int i = 0; i < MAX_INVENTORY; i++) {
			if (entries[i][0] < 0 || entries[i][1] <= 0) {
				entries[i][0] = (short) id;
				entries[i][1] = (short) amount;
				return true;
			}
		}

		return false;
	}

	/**
	 * Only the first matching entry changes; removing at least its quantity empties it.
	 */
	public static void removeItem(int id, int amount) {
		for (int i = 0; i < MAX_INVENTORY; i++) {
			if (entries[i][0] == id) {
				entries[i][1] -= amount;
				if (entries[i][1] < 1) {
					entries[i][0] = -1;
					entries[i][1] = 0;
				}
				return;
			}
		}
	}

	public static int getItemId(int index) {
		return entries[index][0];
	}

	public static int getItemCount(int index) {
		return entries[index][1];
	}

	public static int getCountOf(int id) {
		for (int i = 0; i < MAX_INVENTORY; i++)
			if (entries[i][0] == id)
				return entries[i][1];
		return 0;
	}

	public static void removeCount(int index, int count) {
		if (index < 0 || index >= MAX_INVENTORY)
			return;
		entries[index][1] -= count;
		if (entries[index][1] < 1) {
			entries[index][0] = -1;
			entries[index][1] = 0;
		}
	}

	public static void setEntry(int index, int id, int qty) {
		if (index < 0 || index >= MAX_INVENTORY)
			return;
		entries[index][0] = (short) id;
		entries[index][1] = (short) qty;
	}

	/**
	 * Re-equipping the item already in the slot only recalculates stats; an empty slot takes one
	 * unit, and an occupied slot swaps its item back into the pack.
	 */
	public static boolean equip(int itemId, int index) {

		byte kind = ItemCatalog.getKind(itemId);

		int equippedId;
		if ((equippedId = ItemSlots.getSlot(kind)) != itemId) {

			if (equippedId == -1) {

				// slot empty: equip
				ItemSlots.setSlot(kind, itemId);
				entries[index][1]--;
				if (entries[index][1] < 1)
					entries[index][0] = -1;

			} else {

				// a remaining stack needs room for the item taken off
				if (entries[index][1] > 1 && !Inventory.hasRoomFor(equippedId))
					return false;

				// equip and put the previous item back into the pack
				ItemSlots.setSlot(kind, itemId);
				entries[index][1]--;
				if (entries[index][1] < 1)
					entries[index][0] = -1;
				addOne(equippedId);

			}

		}

		GameManager.hero.recalculateStats();

		return true;

	}
}

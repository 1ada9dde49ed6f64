/**
 * Equipped item id per slot type; -1 = empty.
 */
public final class ItemSlots {

	/**
	 * Indexed by slot type 0..6; entries start at 0, not -1, until clearAll runs.
	 */
	public static int[] slots = new int[7];

	public static void clearAll() {
		for (int i = 0; i < slots.length; i++)
			slots[i] = -1;
	}

	public static void setSlot(int slotType, int id) {
		slots[slotType] = id;
	}

	public static int getSlot(int slotType) {
		return slots[slotType];
	}

	public static boolean isSlotSet(int slotType) {
		// Any id of 0 or more counts as set; -1 or below counts as empty.
		if (slots[slotType] > -1)
			return true;
		return false;
	}

	public static void clearSlot(int slotType) {
		setSlot(slotType, -1);
	}
}

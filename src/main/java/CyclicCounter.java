/**
 * Holds an index within 0..count-1 that wraps forward or backward on per-frame key presses.
 */
public final class CyclicCounter {

	public int count;
	public int index;

	public CyclicCounter(int count, int startIndex) {
		this.count = count;
		this.index = startIndex;
	}

	public CyclicCounter(int count) {
		this(count, 0);
	}

	public final void reset() {
		index = 0;
	}

	public final boolean handleNavigation() {

		if (KeyState.isPressedThisFrame(2)) {
			index = (index + 1) % count;
			return true;
		} else if (KeyState.isPressedThisFrame(1)) {
			// Adding count keeps it non-negative: index 0, count 5 gives 4.
			index = (index - 1 + count) % count;
			return true;
		}

		return false;
	}
}

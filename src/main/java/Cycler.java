/**
 * Keeps an index that wraps within a fixed length, stepping it forward or back once per frame when
 * key code 8 or 4 is newly pressed.
 */
public final class Cycler {
    public int length;
    public int index;

    public Cycler(int length, int index) {
        this.length = length;
        this.index = index;
    }
    
    public Cycler(int length) {
        this(length, 0);
    }
        
    public final void reset() {
        index = 0;
    }

    public final boolean moveCursor() {
        if (KeyState.isPressedThisFrame(8)) {
            index = (index + 1) % length;
            return true;
        } else if (KeyState.isPressedThisFrame(4)) {
            // Adding length keeps the left operand nonnegative, so length 5 with index 0 yields 4
            // rather than -1.
            index = (index - 1 + length) % length;
            return true;
        } else {
            return false;
        }
    }
}

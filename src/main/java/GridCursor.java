/**
 * Tracks a selected cell in a rows-by-columns grid and moves it by at most one step per call,
 * wrapping at every edge. The index field is the row-major position row * columns + column, and it
 * is recomputed after each move.
 */
public final class GridCursor
{
    public int column;
    public int index;
    public int rows;
    public int row;
    public int columns;
    
    public final void reset() {
        this.index = 0;
        this.column = 0;
        this.row = 0;
    }
    
    public GridCursor(final int rows, final int columns) {
        this.rows = rows;
        this.columns = columns;
        this.column = 0;
        this.row = 0;
        this.index = this.row * this.columns + this.column;
    }
    
    /**
     * Keys 8, 4, 2 and 1 are checked in that order, and only the first one pressed this frame is
     * applied; returns true only when the cursor moved.
     */
    public final boolean moveByInput() {
        if (KeyState.isPressedThisFrame(8)) {
            this.column = (this.column + 1) % this.columns;
            this.index = this.row * this.columns + this.column;
            return true;
        }
        if (KeyState.isPressedThisFrame(4)) {
            // Adding columns before % keeps the result non-negative: with 4 columns at column 0,
            // (0 - 1 + 4) % 4 = 3.
            this.column = (this.column - 1 + this.columns) % this.columns;
            this.index = this.row * this.columns + this.column;
            return true;
        }
        if (KeyState.isPressedThisFrame(2)) {
            this.row = (this.row + 1) % this.rows;
            this.index = this.row * this.columns + this.column;
            return true;
        }
        if (KeyState.isPressedThisFrame(1)) {
            this.row = (this.row - 1 + this.rows) % this.rows;
            this.index = this.row * this.columns + this.column;
            return true;
        }
        this.index = this.row * this.columns + this.column;
        return false;
    }
}

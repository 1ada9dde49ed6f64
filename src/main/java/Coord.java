/**
 * Map cell coordinate.
 */
public final class Coord {
	public int column, row;
}

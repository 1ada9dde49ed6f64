public final class LookupTable {

  public static int count = 0;

  public static short[][][][] grid;

  public static short[] values;

  public static short[] levels;

  public static short[][] pairs;

  public static short[][] table;

  public static final int getValue(int id) {
    return values[id];
  }

}

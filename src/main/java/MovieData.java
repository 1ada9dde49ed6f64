public final class MovieData {

  public static int movieCount = 0;

  /**
   * Indexed [movie][cast member][row][column]. Every row holds 8 shorts.
   */
  public static short[][][][] rows;

  public static short[] lengths;

  public static short[] castCounts;

  public static short[][] castIds;

  public static short[][] rowCounts;

  public static final int getLength(int id) {
    return lengths[id];
  }

}

/**
 * Holds static lookup arrays that other code assigns directly and reads by index; after clear, any
 * getter throws NullPointerException until the arrays are assigned again.
 */
public final class GameData {    
    public static String[] strings;
    public static short[][] shortTables;
    public static short[] shortValues;

    public static String getString(int index) {
		return strings[index];
	}

    public static short[] getShortTable(int index) {
        return shortTables[index];
    }
    
    public static short getShort(int index) {
		return shortValues[index];
	}

    public static void clear() {
        strings = null;
        shortTables = null;
        shortValues = null;
    }
}

/**
 * 按索引读写的数值存储，共 20 个 short 槽位。
 */
public final class ValueStore {

    public static short targetX;
    public static short targetY;
    public static short targetDirection;

    /** 存储数组，共 20 个槽位 */
    public static short[] values = new short[20];

    /**
     * 将数值写入指定槽位
     * @param index 目标槽位索引
     * @param value 要写入的值
     */
    private static void setValue(int index, int value) {
        // The cast keeps only the low 16 bits, so 40000 is stored as -25536.
        values[index] = (short) value;
    }

    /**
     * 从指定槽位读取数值
     * @param index 槽位索引
     * @return 槽位的值
     */
    public static int getValue(int index) {
        // Valid indexes are 0 to 19. Any other index throws ArrayIndexOutOfBoundsException.
        return values[index];
    }

    /** 写入第 0 个槽位 */
    public static void setPrimary(int value) {
        setValue(0, value);
    }
}

/**
 * Keeps fixed lookup data in static arrays and exposes it through static getters that take
 * indices; there are no instances and no per-call state. Each table is filled once while the class
 * loads, in textual order, by field initializers and the two static blocks, so every getter sees
 * complete data. Some getters turn certain bad or empty indices into null or -1, while getSheet,
 * getAltSecond and the stat getters rely on Java's bounds check and throw. Every array is public
 * and mutable, so a write through a field or through a returned row is seen by every later caller.
 */
public final class GameTables {

    /**
     * Seven two-byte rows, read by getPairFirst and getPairSecond with a row index from 0 to 6.
     * The first column holds only 0x0E, 0x0F or 0x10, and rows 0 to 4 share 0x0E while their
     * second values count up from 0 to 4. No entry is -1, so the -1 those getters return for a
     * negative index cannot be mistaken for stored data.
     */
    public static final byte[][] pairTable = {
        {0x0E, 0x00},
        {0x0E, 0x01},
        {0x0E, 0x02},
        {0x0E, 0x03},
        {0x0E, 0x04},
        {0x0F, 0x02},
        {0x10, 0x01}
    };

    /**
     * Three two-byte rows whose first column is 0x78 in every row, which is 120, the number
     * getDefaultValue returns. Only the second column is read here, by getAltSecond, with valid
     * indices 0 to 2.
     */
    public static final byte[][] altPairTable = {
        {0x78, 0x00},
        {0x78, 0x01},
        {0x78, 0x02}
    };

    /**
     * Six two-byte rows that share altPairTable's 0x78 (120) first column. The second columns 8,
     * 6, 7, 4, 5, 9 are not sorted, so a caller walking this table by index gets them in that
     * listed order: getStatSecond(0) returns 8 and getStatSecond(3) returns 4.
     */
    public static final byte[][] statPairs = {
        {0x78, 0x08},
        {0x78, 0x06},
        {0x78, 0x07},
        {0x78, 0x04},
        {0x78, 0x05},
        {0x78, 0x09}
    };

    /**
     * Sparse table of 188 slots indexed by id from 0 to 187. Only the slots assigned in the static
     * block below hold arrays; every other slot stays null, for example 1, 4, 8, 15, 18, 23 and
     * the whole range 87 to 179. Rows differ in length (32, 26, 5 or 4 entries), so code reading a
     * fixed position must check the row's length first. The field is final but the rows are not,
     * so a write into a returned row changes it here.
     */
    public static final short[][] propertyTable = new short[188][];

    static {
        // Row 0 is the only 32-entry row and the only one with 5 at index 1, and indices 4 to 7
        // all hold 50. Rows 29 to 86 have 26 entries, so any index above 25 is valid only for this
        // row.
        propertyTable[0] = new short[]{0, 5, 0, 0, 50, 50, 50, 50, 6, 1, 0, 0,
            1, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 60, 0, 0, 0, 0, 0, 0, 0, 0};
        // Rows 2 to 28 hold four entries each, with 0 at indices 0 and 3 and, in every row but 24,
        // 3 at index 1, so only index 2 tells them apart. Index 2 is not unique: rows 24, 26 and
        // 27 all hold 0x15, so a reverse lookup from that value to an id finds more than one row.
        propertyTable[2] = new short[]{0, 3, 1, 0};
        propertyTable[3] = new short[]{0, 3, 2, 0};
        propertyTable[5] = new short[]{0, 3, 3, 0};
        propertyTable[6] = new short[]{0, 3, 4, 0};
        propertyTable[7] = new short[]{0, 3, 8, 0};
        propertyTable[9] = new short[]{0, 3, 0x0E, 0};
        propertyTable[10] = new short[]{0, 3, 0x0D, 0};
        propertyTable[11] = new short[]{0, 3, 0x10, 0};
        propertyTable[12] = new short[]{0, 3, 0x0F, 0};
        propertyTable[13] = new short[]{0, 3, 0x0B, 0};
        propertyTable[14] = new short[]{0, 3, 0x0C, 0};
        propertyTable[16] = new short[]{0, 3, 6, 0};
        propertyTable[17] = new short[]{0, 3, 7, 0};
        propertyTable[19] = new short[]{0, 3, 0x13, 0};
        propertyTable[20] = new short[]{0, 3, 5, 0};
        propertyTable[21] = new short[]{0, 3, 10, 0};
        propertyTable[22] = new short[]{0, 3, 9, 0};
        // Row 24 is the one short row with 2 rather than 3 at index 1, even though it shares its
        // index-2 value 0x15 with rows 26 and 27, so code that keys on index 1 sets it apart from
        // them.
        propertyTable[24] = new short[]{0, 2, 0x15, 0};
        propertyTable[25] = new short[]{0, 3, 0x14, 0};
        propertyTable[26] = new short[]{0, 3, 0x15, 0};
        propertyTable[27] = new short[]{0, 3, 0x15, 0};
        propertyTable[28] = new short[]{0, 3, 0x11, 0};
        // Rows 29 to 86 all hold 26 entries, and some of their columns follow fixed sums of index
        // 0. Index 4 equals index 5, index 8 is twice index 0 plus 5, and from row 30 on index 4
        // is 35 times index 0 plus 40. Row 29 has 0 at index 0 and 5 at index 8, as the rule
        // gives, but 50 at index 4 rather than 40.
        propertyTable[29] = new short[]{0, 3, 35, 0, 50, 50, 0, 0, 5, 0, 10, 1,
            1, 1, 1, 5, 0, 0, 0, 0, 0, 140, 0, 48, -1, 25};
        // Row 30 shows the sums: index 0 is 20, so index 4 is 35 * 20 + 40 = 740, index 5 repeats
        // 740 and index 8 is 2 * 20 + 5 = 45. Each of rows 30 to 36 carries a different index-2
        // value, unlike the blocks of five that follow.
        propertyTable[30] = new short[]{20, 3, 7, 0, 740, 740, 0, 0, 45, 0, 130, 40,
            1, 1, 1, 0, 20, 0, 0, 0, 0, 140, 0, 70, 185, 25};
        propertyTable[31] = new short[]{15, 3, 36, 0, 565, 565, 0, 0, 35, 0, 90, 30,
            1, 1, 1, 0, 0, 0, 20, 0, 0, 140, 0, 32, -1, 25};
        propertyTable[32] = new short[]{30, 3, 18, 0, 1090, 1090, 0, 0, 65, 0, 180, 60,
            1, 1, 1, 0, 30, 0, 0, 0, 0, 140, 0, 48, -1, 5};
        propertyTable[33] = new short[]{40, 3, 24, 0, 1440, 1440, 0, 0, 85, 0, 240, 80,
            1, 1, 1, 0, 0, 0, 0, 30, 0, 140, 0, 70, 186, 25};
        propertyTable[34] = new short[]{45, 3, 28, 0, 1615, 1615, 0, 0, 95, 0, 280, 90,
            1, 1, 1, 0, 0, 30, 0, 0, 0, 140, 0, 32, -1, 25};
        propertyTable[35] = new short[]{50, 3, 29, 0, 1790, 1790, 0, 0, 105, 0, 300, 100,
            1, 1, 1, 0, 0, 30, 0, 0, 0, 140, 0, 32, -1, 25};
        propertyTable[36] = new short[]{60, 3, 37, 0, 2140, 2140, 0, 0, 125, 0, 400, 120,
            1, 1, 1, 0, 0, 0, 30, 0, 0, 140, 0, 70, 187, 25};
        // From row 37 to row 86 the rows come in blocks of five that share index 2 (35, 27, 32,
        // 26, 25, 33, 30, 23, 34, 31, in that order). Index 0 rises within each block, and index
        // 10 is twice index 8. Row 37 gives 1 at index 0, 2 * 1 + 5 = 7 at index 8 and 2 * 7 = 14
        // at index 10. Row 29 also has 35 at index 2 and meets the index-10 rule.
        propertyTable[37] = new short[]{1, 3, 35, 0, 75, 75, 0, 0, 7, 0, 14, 2,
            1, 1, 1, 5, 0, 0, 0, 0, 0, 70, 0, 38, -1, 30};
        propertyTable[38] = new short[]{6, 3, 35, 0, 250, 250, 0, 0, 17, 0, 34, 6,
            1, 1, 1, 7, 0, 0, 0, 0, 0, 90, 0, 40, -1, 25};
        propertyTable[39] = new short[]{8, 3, 35, 0, 320, 320, 0, 0, 21, 0, 42, 9,
            1, 1, 1, 9, 0, 0, 0, 0, 0, 120, 0, 45, -1, 25};
        propertyTable[40] = new short[]{13, 3, 35, 0, 495, 495, 0, 0, 31, 0, 62, 14,
            1, 1, 1, 10, 0, 0, 0, 0, 0, 140, 0, 48, -1, 25};
        // Row 41 is the only row with nonzero values at more than one of indices 16 to 19. Rows 37
        // to 40 have none there, and every other row from 30 to 86 has exactly one.
        propertyTable[41] = new short[]{16, 3, 35, 0, 600, 600, 0, 0, 37, 0, 74, 17,
            1, 1, 1, 12, 2, 3, 4, 5, 0, 140, 0, 48, -1, 25};
        propertyTable[42] = new short[]{3, 3, 27, 0, 145, 145, 0, 0, 11, 0, 22, 4,
            1, 1, 1, 0, 0, 5, 0, 0, 0, 90, 0, 32, -1, 25};
        propertyTable[43] = new short[]{19, 3, 27, 0, 705, 705, 0, 0, 43, 0, 86, 20,
            1, 1, 1, 0, 0, 8, 0, 0, 0, 100, 0, 35, -1, 25};
        propertyTable[44] = new short[]{22, 3, 27, 0, 810, 810, 0, 0, 49, 0, 98, 23,
            1, 1, 1, 0, 0, 10, 0, 0, 0, 110, 0, 38, -1, 25};
        propertyTable[45] = new short[]{31, 3, 27, 0, 1125, 1125, 0, 0, 67, 0, 134, 32,
            1, 1, 1, 0, 0, 11, 0, 0, 0, 120, 0, 40, -1, 25};
        // Index 21 never falls within a block of five, and the last row of every block, like this
        // one, holds 140 there, the same value rows 29 to 36 carry.
        propertyTable[46] = new short[]{33, 3, 27, 0, 1195, 1195, 0, 0, 71, 0, 142, 34,
            1, 1, 1, 0, 0, 13, 0, 0, 0, 140, 0, 45, -1, 25};
        propertyTable[47] = new short[]{9, 3, 32, 0, 355, 355, 0, 0, 23, 0, 46, 10,
            1, 1, 1, 0, 0, 0, 6, 0, 0, 90, 0, 32, -1, 25};
        propertyTable[48] = new short[]{11, 3, 32, 0, 425, 425, 0, 0, 27, 0, 54, 12,
            1, 1, 1, 0, 0, 0, 7, 0, 0, 100, 0, 36, -1, 25};
        propertyTable[49] = new short[]{36, 3, 32, 0, 1300, 1300, 0, 0, 77, 0, 154, 37,
            1, 1, 1, 0, 0, 0, 10, 0, 0, 110, 0, 38, -1, 25};
        propertyTable[50] = new short[]{41, 3, 32, 0, 1475, 1475, 0, 0, 87, 0, 174, 42,
            1, 1, 1, 0, 0, 0, 13, 0, 0, 120, 0, 41, -1, 25};
        propertyTable[51] = new short[]{45, 3, 32, 0, 1615, 1615, 0, 0, 95, 0, 190, 46,
            1, 1, 1, 0, 0, 0, 15, 0, 0, 140, 0, 43, -1, 25};
        // Index 24 holds -1 in most rows. Where it does not, as here with 186, the value is 185,
        // 186 or 187, each a filled five-entry row near the end of this table, and each such row
        // also has 70 at index 23, a value no -1 row has there. A reader that follows index 24 as
        // an id must test for -1 first, because getProperties(-1) throws rather than returning
        // null.
        propertyTable[52] = new short[]{2, 3, 26, 0, 110, 110, 0, 0, 9, 0, 18, 3,
            1, 1, 1, 0, 0, 0, 0, 4, 0, 100, 0, 70, 186, 25};
        propertyTable[53] = new short[]{21, 3, 26, 0, 775, 775, 0, 0, 47, 0, 94, 22,
            1, 1, 1, 0, 0, 0, 0, 10, 0, 110, 0, 70, 186, 25};
        propertyTable[54] = new short[]{23, 3, 26, 0, 845, 845, 0, 0, 51, 0, 102, 24,
            1, 1, 1, 0, 0, 0, 0, 11, 0, 120, 0, 70, 186, 25};
        propertyTable[55] = new short[]{25, 3, 26, 0, 915, 915, 0, 0, 55, 0, 110, 26,
            1, 1, 1, 0, 0, 0, 0, 12, 0, 130, 0, 70, 186, 25};
        propertyTable[56] = new short[]{34, 3, 26, 0, 1230, 1230, 0, 0, 73, 0, 146, 35,
            1, 1, 1, 0, 0, 0, 0, 15, 0, 140, 0, 70, 186, 25};
        propertyTable[57] = new short[]{5, 3, 25, 0, 215, 215, 0, 0, 15, 0, 30, 6,
            1, 1, 1, 5, 0, 0, 5, 0, 0, 80, 0, 32, -1, 25};
        propertyTable[58] = new short[]{10, 3, 25, 0, 390, 390, 0, 0, 25, 0, 50, 11,
            1, 1, 1, 6, 0, 0, 5, 0, 0, 90, 0, 38, -1, 25};
        propertyTable[59] = new short[]{12, 3, 25, 0, 460, 460, 0, 0, 29, 0, 58, 13,
            1, 1, 1, 7, 0, 0, 5, 0, 0, 100, 0, 40, -1, 25};
        propertyTable[60] = new short[]{24, 3, 25, 0, 880, 880, 0, 0, 53, 0, 106, 25,
            1, 1, 1, 11, 0, 0, 5, 0, 0, 120, 0, 42, -1, 25};
        propertyTable[61] = new short[]{30, 3, 25, 0, 1090, 1090, 0, 0, 65, 0, 130, 31,
            1, 1, 1, 15, 0, 0, 5, 0, 0, 140, 0, 45, -1, 25};
        // Blocks 62 to 66 and 72 to 76 end in 5 at index 25, as row 32 does. Row 37 has 30 there,
        // and every other row from 29 to 86 has 25.
        propertyTable[62] = new short[]{26, 3, 33, 0, 950, 950, 0, 0, 57, 0, 114, 27,
            1, 1, 1, 0, 0, 11, 0, 0, 0, 100, 0, 35, -1, 5};
        propertyTable[63] = new short[]{28, 3, 33, 0, 1020, 1020, 0, 0, 61, 0, 122, 29,
            1, 1, 1, 0, 0, 12, 0, 0, 0, 110, 0, 38, -1, 5};
        propertyTable[64] = new short[]{39, 3, 33, 0, 1405, 1405, 0, 0, 83, 0, 166, 40,
            1, 1, 1, 0, 0, 13, 0, 0, 0, 120, 0, 40, -1, 5};
        propertyTable[65] = new short[]{40, 3, 33, 0, 1440, 1440, 0, 0, 85, 0, 170, 41,
            1, 1, 1, 0, 0, 14, 0, 0, 0, 130, 0, 40, -1, 5};
        propertyTable[66] = new short[]{42, 3, 33, 0, 1510, 1510, 0, 0, 89, 0, 178, 43,
            1, 1, 1, 0, 0, 15, 0, 0, 0, 140, 0, 40, -1, 5};
        propertyTable[67] = new short[]{4, 3, 30, 0, 180, 180, 0, 0, 13, 0, 26, 5,
            1, 1, 1, 0, 0, 5, 0, 0, 0, 80, 0, 40, -1, 25};
        propertyTable[68] = new short[]{7, 3, 30, 0, 285, 285, 0, 0, 19, 0, 38, 8,
            1, 1, 1, 0, 0, 6, 0, 0, 0, 90, 0, 40, -1, 25};
        propertyTable[69] = new short[]{35, 3, 30, 0, 1265, 1265, 0, 0, 75, 0, 150, 36,
            1, 1, 1, 0, 0, 12, 0, 0, 0, 110, 0, 40, -1, 25};
        propertyTable[70] = new short[]{37, 3, 30, 0, 1335, 1335, 0, 0, 79, 0, 158, 38,
            1, 1, 1, 0, 0, 13, 0, 0, 0, 120, 0, 40, -1, 25};
        propertyTable[71] = new short[]{58, 3, 30, 0, 2070, 2070, 0, 0, 121, 0, 242, 59,
            1, 1, 1, 0, 0, 15, 0, 0, 0, 140, 0, 40, -1, 25};
        propertyTable[72] = new short[]{18, 3, 23, 0, 670, 670, 0, 0, 41, 0, 82, 19,
            1, 1, 1, 0, 8, 0, 0, 0, 0, 100, 0, 40, -1, 5};
        propertyTable[73] = new short[]{20, 3, 23, 0, 740, 740, 0, 0, 45, 0, 90, 21,
            1, 1, 1, 0, 9, 0, 0, 0, 0, 110, 0, 40, -1, 5};
        propertyTable[74] = new short[]{44, 3, 23, 0, 1580, 1580, 0, 0, 93, 0, 186, 45,
            1, 1, 1, 0, 11, 0, 0, 0, 0, 120, 0, 40, -1, 5};
        propertyTable[75] = new short[]{46, 3, 23, 0, 1650, 1650, 0, 0, 97, 0, 194, 47,
            1, 1, 1, 0, 13, 0, 0, 0, 0, 130, 0, 40, -1, 5};
        propertyTable[76] = new short[]{59, 3, 23, 0, 2105, 2105, 0, 0, 123, 0, 246, 60,
            1, 1, 1, 0, 15, 0, 0, 0, 0, 140, 0, 40, -1, 5};
        propertyTable[77] = new short[]{15, 3, 34, 0, 565, 565, 0, 0, 35, 0, 70, 16,
            1, 1, 1, 0, 7, 0, 0, 0, 0, 100, 0, 70, 185, 25};
        propertyTable[78] = new short[]{27, 3, 34, 0, 985, 985, 0, 0, 59, 0, 118, 28,
            1, 1, 1, 0, 10, 0, 0, 0, 0, 110, 0, 70, 185, 25};
        propertyTable[79] = new short[]{29, 3, 34, 0, 1055, 1055, 0, 0, 63, 0, 126, 30,
            1, 1, 1, 0, 11, 0, 0, 0, 0, 120, 0, 70, 185, 25};
        propertyTable[80] = new short[]{32, 3, 34, 0, 1160, 1160, 0, 0, 69, 0, 138, 33,
            1, 1, 1, 0, 14, 0, 0, 0, 0, 130, 0, 70, 185, 25};
        propertyTable[81] = new short[]{43, 3, 34, 0, 1545, 1545, 0, 0, 91, 0, 182, 44,
            1, 1, 1, 0, 15, 0, 0, 0, 0, 140, 0, 70, 185, 25};
        propertyTable[82] = new short[]{17, 3, 31, 0, 635, 635, 0, 0, 39, 0, 78, 18,
            1, 1, 1, 0, 0, 0, 9, 0, 0, 100, 0, 70, 187, 25};
        propertyTable[83] = new short[]{38, 3, 31, 0, 1370, 1370, 0, 0, 81, 0, 162, 39,
            1, 1, 1, 0, 0, 0, 11, 0, 0, 110, 0, 70, 187, 25};
        propertyTable[84] = new short[]{55, 3, 31, 0, 1965, 1965, 0, 0, 115, 0, 230, 56,
            1, 1, 1, 0, 0, 0, 13, 0, 0, 120, 0, 70, 187, 25};
        propertyTable[85] = new short[]{56, 3, 31, 0, 2000, 2000, 0, 0, 117, 0, 234, 57,
            1, 1, 1, 0, 0, 0, 14, 0, 0, 130, 0, 70, 187, 25};
        propertyTable[86] = new short[]{57, 3, 31, 0, 2035, 2035, 0, 0, 119, 0, 238, 58,
            1, 1, 1, 0, 0, 0, 15, 0, 0, 140, 0, 70, 187, 25};
        // Rows 180 to 187 hold five entries each. The two with 0 at index 0 (180 and 181) carry 10
        // at indices 3 and 4, while the rows with 1 at index 0 have zeros there. Rows 182 and 185
        // hold identical values, and so do 184 and 187, so equal content does not mean equal id.
        propertyTable[180] = new short[]{0, 0, 1, 10, 10};
        propertyTable[181] = new short[]{0, 4, 1, 10, 10};
        propertyTable[182] = new short[]{1, 1, 1, 0, 0};
        propertyTable[183] = new short[]{1, 2, 0, 0, 0};
        propertyTable[184] = new short[]{1, 3, 1, 0, 0};
        propertyTable[185] = new short[]{1, 1, 1, 0, 0};
        propertyTable[186] = new short[]{1, 6, 0, 0, 0};
        propertyTable[187] = new short[]{1, 3, 1, 0, 0};
    }

    /**
     * Public, not final, and read once. The initializer of sheetTable below copies its current
     * value, 0x7F, into nine slots while the class loads, so assigning fillValue later leaves
     * those slots unchanged. It has to stay above sheetTable, because Java rejects a simple-name
     * read of a static field in an initializer placed before the field's declaration.
     */
    public static byte fillValue = 0x7F;

    /**
     * Byte table read by getSheet, which checks neither bounds nor sentinels. Entries include -1
     * and -2, 124 and 125, values between 100 and 112, and nine copies of fillValue. Runs of equal
     * values sit side by side, such as five 36s or ten 104s, and -1 fills long stretches. Code
     * comparing a result to -1 must treat it as an ordinary stored byte, not an error from the
     * getter. Like fillValue the field is not final, so the whole array can be replaced.
     */
    public static byte[] sheetTable = {
        1, -1, 2, 4, 124, 6, 8, 4, -2, 3, 3, 3, 3, 4, 4, 16, 2, 26, 17, 12, 5, 5, 7, 16, 9, 11, 12, 10,
        11, 13, 26, 37, 35, 30, 36, 32, 34, 13, 13, 13, 13, 13, 36, 36, 36, 36, 36, 37, 37, 37, 37, 37, 30, 30,
        30, 30, 30, 31, 31, 31, 31, 31, 33, 33, 33, 33, 33, 32, 32, 32, 32, 32, 35, 35, 35, 35, 35, 26, 26, 26,
        26, 26, 34, 34, 34, 34, 34, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, 100, 100, 100, 100, 100,
        100, 100, 100, 100, 100, 100, 100, -2, 101, 101, 20, 21, 22, 23, 24, 25, 102, 102, 18, 18, 18, 18, 18,
        18, 18, 104, 104, 104, 104, 104, 104, 104, 104, 104, 104, 106, 107, 107, 107, 107, 107, -1, -1, -1, -1,
        -1, -1, fillValue, fillValue, fillValue, fillValue, fillValue, fillValue, fillValue, fillValue, fillValue,
        -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
        -1, -1, 19, 19, 28, 29, 38, 39, 39, 39, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, 125, 125, 16,
        -1, -1, -1, -1, -1, -1, -1, 108, 108, 108, 108, 108, 109, 109, 109, 109, 109, 110, 110, 110, 110, 110,
        110, 110, 110, -1, -1, 105, 105, 105, 105, 105, 105, 105, 105, -1, -1, 111, 111, 111, 111, 111, 111,
        111, 111, 111, 111, 112, 112, 112, 112, 112, 112, 112, 112, -1, -1
    };

    /**
     * Sparse table of 260 outer slots. Each filled slot holds an array of four-byte rows, and both
     * slots and rows may be null; slots 258 and 259 and gaps such as 1, 8, 87 to 99 and 188 to 199
     * are never filled. Every stored byte is between 0 and 0x20, so a -1 from getLayoutValue
     * always means a null slot or a null row. Slots 29 to 86 and 180 to 187 are filled here as
     * they are in propertyTable, and each of 29 to 86 has nine rows with rows 3 and 7 null.
     */
    public static final byte[][][] layoutTable = new byte[260][][];

    static {
        // Slot 0 is the one filled slot with fourteen rows and no null row. For it, getLayoutValue
        // accepts a middle index from 0 to 13, whereas a slot such as 17 accepts 0 to 8 and
        // answers -1 at 3 and 7.
        layoutTable[0] = new byte[][]{
            {0, 1, 2, 3}, {4, 5, 6, 7}, {0x11, 0x12, 0x13, 0x14}, {0x1C, 0x1C, 0x1C, 0x1C}, {4, 5, 6, 7},
            {8, 9, 10, 11}, {0x11, 0x12, 0x13, 0x14}, {0x11, 0x12, 0x13, 0x14}, {0x15, 0x16, 0x15, 0x17},
            {0x0C, 0x0D, 0x0E, 0x0F}, {0x10, 0x10, 0x10, 0x10}, {0x18, 0x19, 0x1A, 0x1B}, {0x18, 0x19, 0x1A, 0x1B},
            {0x1D, 0x1E, 0x1F, 0x20}
        };
        // 0x02 group
        layoutTable[2] = new byte[][]{new byte[4], null, {0, 0, 1, 2}, null, {0, 0, 1, 2}};
        // 0x03 group
        layoutTable[3] = new byte[][]{new byte[4]};
        // 0x04 group
        layoutTable[4] = new byte[][]{
            {0x0B, 0x0B, 0x0B, 0x0B}, {0x0C, 0x0C, 0x0C, 0x0C}, {0x0D, 0x0D, 0x0D, 0x0D}, {0x0E, 0x0E, 0x0E, 0x0E},
            {0x0F, 0x0F, 0x0F, 0x0F}, {0x10, 0x10, 0x10, 0x10}, {0x11, 0x11, 0x11, 0x11}, {0x12, 0x12, 0x12, 0x12}
        };
        // 0x05 group
        layoutTable[5] = new byte[][]{
            {0, 0, 1, 2}, {3, 3, 3, 3}
        };
        // 0x06
        layoutTable[6] = new byte[][]{new byte[4]};
        // 0x07
        layoutTable[7] = new byte[][]{{1, 1, 1, 1}};
        // 0x09
        layoutTable[9] = new byte[][]{new byte[4]};
        // 0x0A
        layoutTable[10] = new byte[][]{{1, 1, 1, 1}};
        // 0x0B
        layoutTable[11] = new byte[][]{{2, 2, 2, 2}};
        // 0x0C
        layoutTable[12] = new byte[][]{{3, 3, 3, 3}};
        // 0x0D
        layoutTable[13] = new byte[][]{{2, 3, 2, 2}};
        // 0x0E
        layoutTable[14] = new byte[][]{{2, 3, 2, 2}};
        // 0x0F
        layoutTable[15] = new byte[][]{{2, 2, 2, 2}};
        // 0x10
        layoutTable[16] = new byte[][]{{3, 3, 3, 3}};
        // 0x11
        layoutTable[17] = new byte[][]{
            {0, 1, 2, 3}, {4, 5, 6, 7}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {4, 5, 6, 7},
            {8, 9, 10, 11}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {0x10, 0x11, 0x11, 0x10}
        };
        // 0x12
        layoutTable[18] = new byte[][]{new byte[4]};
        // 0x13
        layoutTable[19] = new byte[][]{new byte[4]};
        // 0x14
        layoutTable[20] = new byte[][]{new byte[4]};
        // 0x15
        layoutTable[21] = new byte[][]{{1, 1, 1, 1}};
        // 0x16
        layoutTable[22] = new byte[][]{new byte[4]};
        // 0x17
        layoutTable[23] = new byte[][]{new byte[4]};
        // 0x18
        layoutTable[24] = new byte[][]{new byte[4]};
        // 0x19
        layoutTable[25] = new byte[][]{{1, 1, 1, 1}};
        // 0x1A
        layoutTable[26] = new byte[][]{new byte[4]};
        // 0x1B
        layoutTable[27] = new byte[][]{
            {0, 1, 2, 2}
        };
        // 0x1C
        layoutTable[28] = new byte[][]{new byte[4]};
        // 0x1D
        layoutTable[29] = new byte[][]{
            {0, 1, 2, 3}, {4, 5, 6, 7}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {4, 5, 6, 7},
            {8, 9, 10, 11}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {0x10, 0x11, 0x12, 0x13}
        };
        // 0x1E
        layoutTable[30] = new byte[][]{
            {0, 1, 2, 3}, {4, 5, 6, 7}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {4, 5, 6, 7},
            {8, 9, 10, 11}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {0x10, 0x11, 0x11, 0x10}
        };
        // 0x1F
        layoutTable[31] = new byte[][]{
            {0, 1, 2, 3}, {0, 1, 2, 3}, {8, 9, 10, 11}, null, {0, 1, 2, 3},
            {4, 5, 6, 7}, {8, 9, 10, 11}, null, {0x0C, 0x0D, 0x0E, 0x0F}
        };
        // 0x20
        layoutTable[32] = new byte[][]{
            {0, 1, 2, 3}, {4, 5, 6, 7}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {4, 5, 6, 7},
            {8, 9, 10, 11}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {0x10, 0x11, 0x12, 0x13}
        };
        // 0x21
        layoutTable[33] = new byte[][]{
            {0, 1, 2, 3}, {4, 5, 6, 7}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {4, 5, 6, 7},
            {8, 9, 10, 11}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {0x10, 0x11, 0x12, 0x13}
        };
        // 0x22
        layoutTable[34] = new byte[][]{
            {0, 1, 2, 3}, {4, 5, 6, 7}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {4, 5, 6, 7},
            {8, 9, 10, 11}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {0x10, 0x10, 0x10, 0x10}
        };
        // 0x23
        layoutTable[35] = new byte[][]{
            {0, 1, 2, 3}, {4, 5, 6, 7}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {4, 5, 6, 7},
            {8, 9, 10, 11}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {0x10, 0x11, 0x12, 0x13}
        };
        // 0x24
        layoutTable[36] = new byte[][]{
            {0, 1, 2, 3}, {0, 1, 2, 3}, {8, 9, 10, 11}, null, {0, 1, 2, 3},
            {4, 5, 6, 7}, {8, 9, 10, 11}, null, {0x0C, 0x0C, 0x0C, 0x0C}
        };
        // 0x25
        layoutTable[37] = new byte[][]{
            {0, 1, 2, 3}, {4, 5, 6, 7}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {4, 5, 6, 7},
            {8, 9, 10, 11}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {0x10, 0x11, 0x12, 0x13}
        };
        // 0x26
        layoutTable[38] = new byte[][]{
            {0, 1, 2, 3}, {4, 5, 6, 7}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {4, 5, 6, 7},
            {8, 9, 10, 11}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {0x10, 0x11, 0x12, 0x13}
        };
        // 0x27
        layoutTable[39] = new byte[][]{
            {0, 1, 2, 3}, {4, 5, 6, 7}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {4, 5, 6, 7},
            {8, 9, 10, 11}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {0x10, 0x11, 0x12, 0x13}
        };
        // 0x28
        layoutTable[40] = new byte[][]{
            {0, 1, 2, 3}, {4, 5, 6, 7}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {4, 5, 6, 7},
            {8, 9, 10, 11}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {0x10, 0x11, 0x12, 0x13}
        };
        // 0x29
        layoutTable[41] = new byte[][]{
            {0, 1, 2, 3}, {4, 5, 6, 7}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {4, 5, 6, 7},
            {8, 9, 10, 11}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {0x10, 0x11, 0x12, 0x13}
        };
        // 0x2A
        layoutTable[42] = new byte[][]{
            {0, 1, 2, 3}, {4, 5, 6, 7}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {4, 5, 6, 7},
            {8, 9, 10, 11}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {0x10, 0x10, 0x10, 0x10}
        };
        // 0x2B
        layoutTable[43] = new byte[][]{
            {0, 1, 2, 3}, {4, 5, 6, 7}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {4, 5, 6, 7},
            {8, 9, 10, 11}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {0x10, 0x10, 0x10, 0x10}
        };
        // 0x2C
        layoutTable[44] = new byte[][]{
            {0, 1, 2, 3}, {4, 5, 6, 7}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {4, 5, 6, 7},
            {8, 9, 10, 11}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {0x10, 0x10, 0x10, 0x10}
        };
        // 0x2D
        layoutTable[45] = new byte[][]{
            {0, 1, 2, 3}, {4, 5, 6, 7}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {4, 5, 6, 7},
            {8, 9, 10, 11}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {0x10, 0x10, 0x10, 0x10}
        };
        // 0x2E
        layoutTable[46] = new byte[][]{
            {0, 1, 2, 3}, {4, 5, 6, 7}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {4, 5, 6, 7},
            {8, 9, 10, 11}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {0x10, 0x10, 0x10, 0x10}
        };
        // 0x2F
        layoutTable[47] = new byte[][]{
            {0, 1, 2, 3}, {0, 1, 2, 3}, {8, 9, 10, 11}, null, {0, 1, 2, 3},
            {4, 5, 6, 7}, {8, 9, 10, 11}, null, {0x0C, 0x0D, 0x0E, 0x0F}
        };
        // 0x30
        layoutTable[48] = new byte[][]{
            {0, 1, 2, 3}, {0, 1, 2, 3}, {8, 9, 10, 11}, null, {0, 1, 2, 3},
            {4, 5, 6, 7}, {8, 9, 10, 11}, null, {0x0C, 0x0D, 0x0E, 0x0F}
        };
        // 0x31
        layoutTable[49] = new byte[][]{
            {0, 1, 2, 3}, {0, 1, 2, 3}, {8, 9, 10, 11}, null, {0, 1, 2, 3},
            {4, 5, 6, 7}, {8, 9, 10, 11}, null, {0x0C, 0x0D, 0x0E, 0x0F}
        };
        // 0x32
        layoutTable[50] = new byte[][]{
            {0, 1, 2, 3}, {0, 1, 2, 3}, {8, 9, 10, 11}, null, {0, 1, 2, 3},
            {4, 5, 6, 7}, {8, 9, 10, 11}, null, {0x0C, 0x0D, 0x0E, 0x0F}
        };
        // 0x33
        layoutTable[51] = new byte[][]{
            {0, 1, 2, 3}, {0, 1, 2, 3}, {8, 9, 10, 11}, null, {0, 1, 2, 3},
            {4, 5, 6, 7}, {8, 9, 10, 11}, null, {0x0C, 0x0D, 0x0E, 0x0F}
        };
        // 0x34
        layoutTable[52] = new byte[][]{
            {0, 1, 2, 3}, {4, 5, 6, 7}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {4, 5, 6, 7},
            {8, 9, 10, 11}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {0x10, 0x11, 0x12, 0x13}
        };
        // 0x35
        layoutTable[53] = new byte[][]{
            {0, 1, 2, 3}, {4, 5, 6, 7}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {4, 5, 6, 7},
            {8, 9, 10, 11}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {0x10, 0x11, 0x12, 0x13}
        };
        // 0x36
        layoutTable[54] = new byte[][]{
            {0, 1, 2, 3}, {4, 5, 6, 7}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {4, 5, 6, 7},
            {8, 9, 10, 11}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {0x10, 0x11, 0x12, 0x13}
        };
        // 0x37
        layoutTable[55] = new byte[][]{
            {0, 1, 2, 3}, {4, 5, 6, 7}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {4, 5, 6, 7},
            {8, 9, 10, 11}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {0x10, 0x11, 0x12, 0x13}
        };
        // 0x38
        layoutTable[56] = new byte[][]{
            {0, 1, 2, 3}, {4, 5, 6, 7}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {4, 5, 6, 7},
            {8, 9, 10, 11}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {0x10, 0x11, 0x12, 0x13}
        };
        // 0x39
        layoutTable[57] = new byte[][]{
            {0, 1, 2, 3}, {4, 5, 6, 7}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {4, 5, 6, 7},
            {8, 9, 10, 11}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {0x10, 0x11, 0x12, 0x13}
        };
        // 0x3A
        layoutTable[58] = new byte[][]{
            {0, 1, 2, 3}, {4, 5, 6, 7}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {4, 5, 6, 7},
            {8, 9, 10, 11}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {0x10, 0x11, 0x12, 0x13}
        };
        // 0x3B
        layoutTable[59] = new byte[][]{
            {0, 1, 2, 3}, {4, 5, 6, 7}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {4, 5, 6, 7},
            {8, 9, 10, 11}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {0x10, 0x11, 0x12, 0x13}
        };
        // 0x3C
        layoutTable[60] = new byte[][]{
            {0, 1, 2, 3}, {4, 5, 6, 7}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {4, 5, 6, 7},
            {8, 9, 10, 11}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {0x10, 0x11, 0x12, 0x13}
        };
        // 0x3D
        layoutTable[61] = new byte[][]{
            {0, 1, 2, 3}, {4, 5, 6, 7}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {4, 5, 6, 7},
            {8, 9, 10, 11}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {0x10, 0x11, 0x12, 0x13}
        };
        // 0x3E
        layoutTable[62] = new byte[][]{
            {0, 1, 2, 3}, {4, 5, 6, 7}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {4, 5, 6, 7},
            {8, 9, 10, 11}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {0x10, 0x10, 0x10, 0x10}
        };
        // 0x3F
        layoutTable[63] = new byte[][]{
            {0, 1, 2, 3}, {4, 5, 6, 7}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {4, 5, 6, 7},
            {8, 9, 10, 11}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {0x10, 0x10, 0x10, 0x10}
        };
        // 0x40
        layoutTable[64] = new byte[][]{
            {0, 1, 2, 3}, {4, 5, 6, 7}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {4, 5, 6, 7},
            {8, 9, 10, 11}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {0x10, 0x10, 0x10, 0x10}
        };
        // 0x41
        layoutTable[65] = new byte[][]{
            {0, 1, 2, 3}, {4, 5, 6, 7}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {4, 5, 6, 7},
            {8, 9, 10, 11}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {0x10, 0x10, 0x10, 0x10}
        };
        // 0x42
        layoutTable[66] = new byte[][]{
            {0, 1, 2, 3}, {4, 5, 6, 7}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {4, 5, 6, 7},
            {8, 9, 10, 11}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {0x10, 0x10, 0x10, 0x10}
        };
        // 0x43
        layoutTable[67] = new byte[][]{
            {0, 1, 2, 3}, {4, 5, 6, 7}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {4, 5, 6, 7},
            {8, 9, 10, 11}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {0x10, 0x11, 0x12, 0x13}
        };
        // 0x44
        layoutTable[68] = new byte[][]{
            {0, 1, 2, 3}, {4, 5, 6, 7}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {4, 5, 6, 7},
            {8, 9, 10, 11}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {0x10, 0x11, 0x12, 0x13}
        };
        // 0x45
        layoutTable[69] = new byte[][]{
            {0, 1, 2, 3}, {4, 5, 6, 7}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {4, 5, 6, 7},
            {8, 9, 10, 11}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {0x10, 0x11, 0x12, 0x13}
        };
        // 0x46
        layoutTable[70] = new byte[][]{
            {0, 1, 2, 3}, {4, 5, 6, 7}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {4, 5, 6, 7},
            {8, 9, 10, 11}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {0x10, 0x11, 0x12, 0x13}
        };
        // 0x47
        layoutTable[71] = new byte[][]{
            {0, 1, 2, 3}, {4, 5, 6, 7}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {4, 5, 6, 7},
            {8, 9, 10, 11}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {0x10, 0x11, 0x12, 0x13}
        };
        // 0x48
        layoutTable[72] = new byte[][]{
            {0, 1, 2, 3}, {4, 5, 6, 7}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {4, 5, 6, 7},
            {8, 9, 10, 11}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {0x10, 0x11, 0x12, 0x13}
        };
        // 0x49
        layoutTable[73] = new byte[][]{
            {0, 1, 2, 3}, {4, 5, 6, 7}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {4, 5, 6, 7},
            {8, 9, 10, 11}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {0x10, 0x11, 0x12, 0x13}
        };
        // 0x4A
        layoutTable[74] = new byte[][]{
            {0, 1, 2, 3}, {4, 5, 6, 7}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {4, 5, 6, 7},
            {8, 9, 10, 11}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {0x10, 0x11, 0x12, 0x13}
        };
        // 0x4B
        layoutTable[75] = new byte[][]{
            {0, 1, 2, 3}, {4, 5, 6, 7}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {4, 5, 6, 7},
            {8, 9, 10, 11}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {0x10, 0x11, 0x12, 0x13}
        };
        // 0x4C
        layoutTable[76] = new byte[][]{
            {0, 1, 2, 3}, {4, 5, 6, 7}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {4, 5, 6, 7},
            {8, 9, 10, 11}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {0x10, 0x11, 0x12, 0x13}
        };
        // 0x4D
        layoutTable[77] = new byte[][]{
            {0, 1, 2, 3}, {4, 5, 6, 7}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {4, 5, 6, 7},
            {8, 9, 10, 11}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {0x10, 0x11, 0x11, 0x10}
        };
        // 0x4E
        layoutTable[78] = new byte[][]{
            {0, 1, 2, 3}, {4, 5, 6, 7}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {4, 5, 6, 7},
            {8, 9, 10, 11}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {0x10, 0x11, 0x11, 0x10}
        };
        // 0x4F
        layoutTable[79] = new byte[][]{
            {0, 1, 2, 3}, {4, 5, 6, 7}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {4, 5, 6, 7},
            {8, 9, 10, 11}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {0x10, 0x11, 0x11, 0x10}
        };
        // 0x50
        layoutTable[80] = new byte[][]{
            {0, 1, 2, 3}, {4, 5, 6, 7}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {4, 5, 6, 7},
            {8, 9, 10, 11}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {0x10, 0x11, 0x11, 0x10}
        };
        // 0x51
        layoutTable[81] = new byte[][]{
            {0, 1, 2, 3}, {4, 5, 6, 7}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {4, 5, 6, 7},
            {8, 9, 10, 11}, {0x0C, 0x0D, 0x0E, 0x0F}, null, {0x10, 0x11, 0x11, 0x10}
        };
        // 0x52
        layoutTable[82] = new byte[][]{
            {0, 1, 2, 3}, {0, 1, 2, 3}, {8, 9, 10, 11}, null, {0, 1, 2, 3},
            {4, 5, 6, 7}, {8, 9, 10, 11}, null, {0x0C, 0x0C, 0x0C, 0x0C}
        };
        // 0x53
        layoutTable[83] = new byte[][]{
            {0, 1, 2, 3}, {0, 1, 2, 3}, {8, 9, 10, 11}, null, {0, 1, 2, 3},
            {4, 5, 6, 7}, {8, 9, 10, 11}, null, {0x0C, 0x0C, 0x0C, 0x0C}
        };
        // 0x54
        layoutTable[84] = new byte[][]{
            {0, 1, 2, 3}, {0, 1, 2, 3}, {8, 9, 10, 11}, null, {0, 1, 2, 3},
            {4, 5, 6, 7}, {8, 9, 10, 11}, null, {0x0C, 0x0C, 0x0C, 0x0C}
        };
        // 0x55
        layoutTable[85] = new byte[][]{
            {0, 1, 2, 3}, {0, 1, 2, 3}, {8, 9, 10, 11}, null, {0, 1, 2, 3},
            {4, 5, 6, 7}, {8, 9, 10, 11}, null, {0x0C, 0x0C, 0x0C, 0x0C}
        };
        // 0x56
        layoutTable[86] = new byte[][]{
            {0, 1, 2, 3}, {0, 1, 2, 3}, {8, 9, 10, 11}, null, {0, 1, 2, 3},
            {4, 5, 6, 7}, {8, 9, 10, 11}, null, {0x0C, 0x0C, 0x0C, 0x0C}
        };
        // 0x64
        layoutTable[100] = new byte[][]{new byte[4]};
        // 0x65
        layoutTable[101] = new byte[][]{{1, 1, 1, 1}};
        // 0x66
        layoutTable[102] = new byte[][]{{2, 3, 2, 2}};
        // 0x67
        layoutTable[103] = new byte[][]{{4, 4, 4, 4}};
        // 0x68
        layoutTable[104] = new byte[][]{{5, 5, 5, 5}};
        // 0x69
        layoutTable[105] = new byte[][]{{6, 6, 6, 6}};
        // 0x6A
        layoutTable[106] = new byte[][]{{7, 7, 7, 7}};
        // 0x6B
        layoutTable[107] = new byte[][]{{8, 8, 8, 8}};
        // 0x6C
        layoutTable[108] = new byte[][]{{9, 9, 9, 9}};
        // 0x6D
        layoutTable[109] = new byte[][]{{10, 10, 10, 10}};
        // 0x6E
        layoutTable[110] = new byte[][]{{11, 12, 11, 11}};
        // 0x6F
        layoutTable[111] = new byte[][]{{13, 13, 13, 13}};
        // 0x71
        layoutTable[113] = new byte[][]{new byte[4]};
        // 0x72
        layoutTable[114] = new byte[][]{{1, 2, 1, 1}};
        // 0x73
        layoutTable[115] = new byte[][]{new byte[4]};
        // 0x74
        layoutTable[116] = new byte[][]{
            {0, 1, 0, 0}
        };
        // 0x75
        layoutTable[117] = new byte[][]{
            {0, 1, 0, 0}
        };
        // 0x76
        layoutTable[118] = new byte[][]{new byte[4]};
        // 0x77
        layoutTable[119] = new byte[][]{new byte[4]};
        // 0x78
        layoutTable[120] = new byte[][]{new byte[4]};
        // 0x79
        layoutTable[121] = new byte[][]{new byte[4]};
        // 0x7A
        layoutTable[122] = new byte[][]{{1, 1, 1, 1}};
        // 0x7B
        layoutTable[123] = new byte[][]{new byte[4]};
        // 0x7C
        layoutTable[124] = new byte[][]{{1, 1, 1, 1}};
        // 0x7D
        layoutTable[125] = new byte[][]{{2, 2, 2, 2}};
        // 0x7E
        layoutTable[126] = new byte[][]{{3, 3, 3, 3}};
        // 0x7F
        layoutTable[127] = new byte[][]{{4, 4, 4, 4}};
        // 0x80
        layoutTable[128] = new byte[][]{{5, 5, 5, 5}};
        // 0x81
        layoutTable[129] = new byte[][]{{6, 6, 6, 6}};
        // 0x82
        layoutTable[130] = new byte[][]{new byte[4]};
        // 0x83
        layoutTable[131] = new byte[][]{{1, 1, 1, 1}};
        // 0x84
        layoutTable[132] = new byte[][]{{2, 2, 2, 2}};
        // 0x85
        layoutTable[133] = new byte[][]{{3, 3, 3, 3}};
        // 0x86
        layoutTable[134] = new byte[][]{{4, 4, 4, 4}};
        // 0x87
        layoutTable[135] = new byte[][]{{5, 5, 5, 5}};
        // 0x88
        layoutTable[136] = new byte[][]{{8, 8, 8, 8}};
        // 0x89
        layoutTable[137] = new byte[][]{{9, 9, 9, 9}};
        // 0x8A
        layoutTable[138] = new byte[][]{{6, 6, 6, 6}};
        // 0x8B
        layoutTable[139] = new byte[][]{{7, 7, 7, 7}};
        // 0x8C
        layoutTable[140] = new byte[][]{new byte[4]};
        // 0x8D
        layoutTable[141] = new byte[][]{new byte[4]};
        // 0x8E
        layoutTable[142] = new byte[][]{{1, 1, 1, 1}};
        // 0x8F
        layoutTable[143] = new byte[][]{{2, 2, 2, 2}};
        // 0x90
        layoutTable[144] = new byte[][]{{3, 3, 3, 3}};
        // 0x91
        layoutTable[145] = new byte[][]{{4, 4, 4, 4}};
        // 0x96
        layoutTable[150] = new byte[][]{new byte[4]};
        // 0x97
        layoutTable[151] = new byte[][]{{1, 1, 1, 1}};
        // 0x98
        layoutTable[152] = new byte[][]{new byte[4]};
        // 0x99
        layoutTable[153] = new byte[][]{{1, 1, 1, 1}};
        // 0x9A
        layoutTable[154] = new byte[][]{{2, 2, 2, 2}};
        // 0x9B
        layoutTable[155] = new byte[][]{{3, 3, 3, 3}};
        // 0x9C
        layoutTable[156] = new byte[][]{{4, 4, 4, 4}};
        // 0x9D
        layoutTable[157] = new byte[][]{{5, 5, 5, 5}};
        // 0x9E
        layoutTable[158] = new byte[][]{{6, 6, 6, 6}};
        // 0x9F
        layoutTable[159] = new byte[][]{{7, 7, 7, 7}};
        // 0xA0
        layoutTable[160] = new byte[][]{{8, 8, 8, 8}};
        // 0xB4
        layoutTable[180] = new byte[][]{
            null, {0, 1, 2, 3}, null, null, null, {8, 8, 8, 8}
        };
        // 0xB5
        layoutTable[181] = new byte[][]{
            null, {4, 5, 6, 7}, null, null, null, {8, 8, 8, 8}
        };
        // 0xB6
        layoutTable[182] = new byte[][]{
            null, null, null, null, null, {1, 1, 1, 1}
        };
        // 0xB7
        layoutTable[183] = new byte[][]{
            null, null, null, null, null, {1, 1, 1, 1}
        };
        // 0xB8
        layoutTable[184] = new byte[][]{
            null, null, null, null, null, new byte[4]
        };
        // 0xB9
        layoutTable[185] = new byte[][]{
            null, null, null, null, null, new byte[4]
        };
        // 0xBA
        layoutTable[186] = new byte[][]{
            null, null, null, null, null, {1, 1, 1, 1}
        };
        // 0xBB
        layoutTable[187] = new byte[][]{
            null, null, null, null, null, {2, 2, 2, 2}
        };
        // 0xC8 entry
        layoutTable[200] = new byte[][]{new byte[4]};
        // 0xC9
        layoutTable[201] = new byte[][]{{1, 1, 1, 1}};
        // 0xCA
        layoutTable[202] = new byte[][]{{1, 1, 1, 1}};
        // 0xD2
        layoutTable[210] = new byte[][]{new byte[4]};
        // 0xD3
        layoutTable[211] = new byte[][]{{1, 1, 1, 1}};
        // 0xD4
        layoutTable[212] = new byte[][]{{2, 2, 2, 2}};
        // 0xD5
        layoutTable[213] = new byte[][]{{3, 4, 3, 3}};
        // 0xD6
        layoutTable[214] = new byte[][]{{5, 6, 5, 5}};
        // 0xD7
        layoutTable[215] = new byte[][]{new byte[4]};
        // 0xD8
        layoutTable[216] = new byte[][]{{1, 1, 1, 1}};
        // 0xD9
        layoutTable[217] = new byte[][]{{2, 2, 2, 2}};
        // 0xDA
        layoutTable[218] = new byte[][]{{3, 3, 3, 3}};
        // 0xDB
        layoutTable[219] = new byte[][]{{4, 4, 4, 4}};
        // 0xDC
        layoutTable[220] = new byte[][]{new byte[4]};
        // 0xDD
        layoutTable[221] = new byte[][]{{1, 1, 1, 1}};
        // 0xDE
        layoutTable[222] = new byte[][]{{2, 2, 2, 2}};
        // 0xDF
        layoutTable[223] = new byte[][]{{3, 3, 3, 3}};
        // 0xE0
        layoutTable[224] = new byte[][]{{4, 4, 4, 4}};
        // 0xE1
        layoutTable[225] = new byte[][]{{5, 5, 5, 5}};
        // 0xE2
        layoutTable[226] = new byte[][]{{6, 7, 6, 6}};
        // 0xE3
        layoutTable[227] = new byte[][]{{8, 8, 8, 8}};
        // 0xE6
        layoutTable[230] = new byte[][]{new byte[4]};
        // 0xE7
        layoutTable[231] = new byte[][]{{1, 1, 1, 1}};
        // 0xE8
        layoutTable[232] = new byte[][]{{2, 2, 2, 2}};
        // 0xE9
        layoutTable[233] = new byte[][]{{3, 3, 3, 3}};
        // 0xEA
        layoutTable[234] = new byte[][]{{4, 4, 4, 4}};
        // 0xEB
        layoutTable[235] = new byte[][]{{5, 5, 5, 5}};
        // 0xEC
        layoutTable[236] = new byte[][]{{6, 6, 6, 6}};
        // 0xED
        layoutTable[237] = new byte[][]{{7, 7, 7, 7}};
        // 0xF0
        layoutTable[240] = new byte[][]{new byte[4]};
        // 0xF1
        layoutTable[241] = new byte[][]{{1, 1, 1, 1}};
        // 0xF2
        layoutTable[242] = new byte[][]{{2, 2, 2, 2}};
        // 0xF3
        layoutTable[243] = new byte[][]{{3, 3, 3, 3}};
        // 0xF4
        layoutTable[244] = new byte[][]{{4, 4, 4, 4}};
        // 0xF5
        layoutTable[245] = new byte[][]{{5, 5, 5, 5}};
        // 0xF6
        layoutTable[246] = new byte[][]{{6, 6, 6, 6}};
        // 0xF7
        layoutTable[247] = new byte[][]{{7, 7, 7, 7}};
        // 0xF8
        layoutTable[248] = new byte[][]{{8, 8, 8, 8}};
        // 0xF9
        layoutTable[249] = new byte[][]{{9, 9, 9, 9}};
        // 0xFA
        layoutTable[250] = new byte[][]{new byte[4]};
        // 0xFB
        layoutTable[251] = new byte[][]{{1, 1, 1, 1}};
        // 0xFC
        layoutTable[252] = new byte[][]{{2, 2, 2, 2}};
        // 0xFD
        layoutTable[253] = new byte[][]{{3, 3, 3, 3}};
        // 0xFE
        layoutTable[254] = new byte[][]{{4, 4, 4, 4}};
        // 0xFF
        layoutTable[255] = new byte[][]{{5, 5, 5, 5}};
        // 0x100
        layoutTable[256] = new byte[][]{{6, 6, 6, 6}};
        // 0x101
        layoutTable[257] = new byte[][]{{7, 7, 7, 7}};
    }

    /**
     * Returns the row stored for id k itself, not a copy, so a caller that writes into it changes
     * the table for every other reader; copyProperties gives a private copy instead. The result is
     * null both for an id of 188 or more and for an unfilled slot such as 1 or 100.
     */
    public static final short [] getProperties( int k ) {
        // Only the upper bound is checked. A negative k passes this test and the array access
        // below throws ArrayIndexOutOfBoundsException, as getProperties(-1) does, whereas
        // getProperties(188) returns null.
        if ( k >= propertyTable.length ) return null;
        // For k = 29 this is the 26-entry row that begins 0, 3, 35; for k = 1 it is null, because
        // slot 1 is never assigned.
        return propertyTable[ k ];
    }

    /**
     * Builds a fresh array of the same length and fills it with System.arraycopy, so the caller
     * owns the result and changes to it never reach propertyTable. It returns null in the same
     * cases as getProperties and, like it, throws for a negative id.
     */
    public static final short[] copyProperties(int id) {
        if (id >= propertyTable.length) {
            return null;
        }
        // This check must come before the copy, since reading the length of an unassigned slot
        // such as 87 would throw NullPointerException instead of returning null.
        if (propertyTable[id] == null) {
            return null;
        }
        // The elements are shorts, so the copy is complete. copyProperties(180) yields a new
        // five-entry array holding 0, 0, 1, 10, 10, and writing to its index 3 leaves
        // propertyTable[180][3] at 10.
        short[] props = new short[propertyTable[id].length];
        System.arraycopy(propertyTable[id], 0, props, 0, propertyTable[id].length);
        return props;
    }

    /**
     * Plain index read with no check: getSheet(0) returns 1, getSheet(1) returns -1, and any index
     * below 0 or past the end throws ArrayIndexOutOfBoundsException. A result of -1 or -2 is a
     * stored value, not a failure signal.
     */
    public static byte getSheet(int v) {
        return sheetTable[v];
    }

    /**
     * Walks the three levels: i picks the outer slot, j one of its rows and k a byte within that
     * four-byte row. Only null slots and null rows are caught and reported as -1. An i outside 0
     * to 259, a j past the slot's row count or a k outside 0 to 3 throws. For instance (2, 1, 0)
     * gives -1 because row 1 of slot 2 is null, (2, 2, 3) gives 2, and (3, 1, 0) throws because
     * slot 3 has only one row.
     */
    public static final byte getLayoutValue(int i, int j, int k) {
        // Unfilled outer slots such as 8 or 112 end here with -1, before any row is touched.
        if (layoutTable[i] == null) {
            return -1;
        }
        // Reached only for a filled slot. Null rows, such as rows 3 and 7 of slots 29 to 86 or
        // most rows of slots 180 to 187, also yield -1 rather than a NullPointerException.
        if (layoutTable[i][j] == null) {
            return -1;
        }
        // For slot 180, only rows 1 and 5 get past the null checks, so getLayoutValue(180, 5, 0)
        // returns 8 and getLayoutValue(180, 1, 2) returns 2.
        return layoutTable[i][j][k];
    }

    /**
     * Returns the first byte of pair row i. A negative index yields -1 rather than an exception,
     * but an index of 7 or more still throws, because only the lower bound is tested.
     * getPairFirst(5) returns 0x0F and getPairFirst(6) returns 0x10.
     */
    public static byte getPairFirst(int i) {
        if (i < 0) {
            return -1;
        }
        return pairTable[i][0];
    }

    /**
     * Uses the same guard as getPairFirst but reads the second column: getPairSecond(3) returns 3,
     * getPairSecond(5) returns 2 and getPairSecond(-4) returns -1.
     */
    public static byte getPairSecond(int i) {
        if (i < 0) {
            return -1;
        }
        return pairTable[i][1];
    }

    /**
     * Always returns 120, which is 0x78, the first-column value of every row of altPairTable and
     * statPairs. It is a literal, so changing those tables does not change this result.
     */
    public static int getDefaultValue() {
        return (120);
    }

    /**
     * Reads the second column of altPairTable with no guard. Valid i is 0 to 2, giving 0, 1 or 2,
     * and any other value throws. The byte widens to int with its sign kept.
     */
    public static int getAltSecond(int i) {
        return (altPairTable[i][1]);
    }

    /**
     * For any valid i from 0 to 5 this returns 120, the same as getDefaultValue. An i outside that
     * range throws, because nothing is checked.
     */
    public static int getStatFirst(int i) {
        return (statPairs[i][0]);
    }

    /**
     * Returns the second column widened to int: i = 0 gives 8 and i = 5 gives 9. There is no
     * guard, so an i outside 0 to 5 throws ArrayIndexOutOfBoundsException.
     */
    public static int getStatSecond(int i) {
        return (statPairs[i][1]);
    }
}

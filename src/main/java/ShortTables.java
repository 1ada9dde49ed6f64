/**
 * Integer trigonometry built on two lookup tables that the static initializers fill once: sine per
 * whole degree scaled to 32767, and tangent per whole degree scaled to 256. sinScaled folds any
 * angle into the 0 to 90 range, multiplies the table entry by the caller's scale and shifts the
 * product back down; cosScaled reuses it with a 90 degree offset. angleOf goes the other way,
 * searching the tangent table with BinarySearch and picking the quadrant from the delta signs.
 */
public final class ShortTables {

    // sine of each whole degree from 0 to 90, scaled so that 1.0 is 32767
    private static final short[] sinTable = new short[91];
    /**
     * Tangent of each whole degree from 0 to 89, scaled so that 1.0 is 256 (entry 45 is 256) to
     * match the shift by 8 in angleOf; the entries rise strictly, which the binary search relies
     * on.
     */
    private static final short[] tanTable = new short[90];

    static {
        // Entry 0 is never assigned and keeps Java's default of 0, which is sin 0.
        sinTable[1] = 572;
        sinTable[2] = 1144;
        sinTable[3] = 1715;
        sinTable[4] = 2286;
        sinTable[5] = 2856;
        sinTable[6] = 3425;
        sinTable[7] = 3993;
        sinTable[8] = 4560;
        sinTable[9] = 5126;
        sinTable[10] = 5690;
        sinTable[11] = 6252;
        sinTable[12] = 6813;
        sinTable[13] = 7371;
        sinTable[14] = 7927;
        sinTable[15] = 8481;

        sinTable[16] = 9032;
        sinTable[17] = 9580;
        sinTable[18] = 10126;
        sinTable[19] = 10668;
        sinTable[20] = 11207;
        sinTable[21] = 11743;
        sinTable[22] = 12275;
        sinTable[23] = 12803;
        sinTable[24] = 13328;
        sinTable[25] = 13848;
        sinTable[26] = 14365;
        sinTable[27] = 14876;
        sinTable[28] = 15384;
        sinTable[29] = 15886;
        sinTable[30] = 16384;

        sinTable[31] = 16877;
        sinTable[32] = 17364;
        sinTable[33] = 17847;
        sinTable[34] = 18324;
        sinTable[35] = 18795;
        sinTable[36] = 19261;
        sinTable[37] = 19720;
        sinTable[38] = 20174;
        sinTable[39] = 20622;
        sinTable[40] = 21063;
        sinTable[41] = 21498;
        sinTable[42] = 21926;
        sinTable[43] = 22348;
        sinTable[44] = 22763;
        sinTable[45] = 23170;

        sinTable[46] = 23571;
        sinTable[47] = 23965;
        sinTable[48] = 24351;
        sinTable[49] = 24730;
        sinTable[50] = 25102;
        sinTable[51] = 25466;
        sinTable[52] = 25822;
        sinTable[53] = 26170;
        sinTable[54] = 26510;
        sinTable[55] = 26842;
        sinTable[56] = 27166;
        sinTable[57] = 27482;
        sinTable[58] = 27789;
        sinTable[59] = 28088;
        sinTable[60] = 28378;

        sinTable[61] = 28660;
        sinTable[62] = 28932;
        sinTable[63] = 29197;
        sinTable[64] = 29452;
        sinTable[65] = 29698;
        sinTable[66] = 29935;
        sinTable[67] = 30163;
        sinTable[68] = 30382;
        sinTable[69] = 30592;
        sinTable[70] = 30792;
        sinTable[71] = 30983;
        sinTable[72] = 31164;
        sinTable[73] = 31336;
        sinTable[74] = 31499;
        sinTable[75] = 31651;

        sinTable[76] = 31795;
        sinTable[77] = 31928;
        sinTable[78] = 32052;
        sinTable[79] = 32166;
        sinTable[80] = 32270;
        sinTable[81] = 32365;
        sinTable[82] = 32449;
        sinTable[83] = 32524;
        sinTable[84] = 32588;
        sinTable[85] = 32643;
        sinTable[86] = 32688;
        sinTable[87] = 32723;
        sinTable[88] = 32748;
        sinTable[89] = 32763;
        sinTable[90] = 32767;
    }

    static {
        // Entry 0 also keeps the default 0, so a zero ratio in angleOf is found at index 0.
        tanTable[1] = 4;
        tanTable[2] = 9;
        tanTable[3] = 13;
        tanTable[4] = 18;
        tanTable[5] = 22;
        tanTable[6] = 27;
        tanTable[7] = 31;
        tanTable[8] = 36;
        tanTable[9] = 41;
        tanTable[10] = 45;
        tanTable[11] = 50;
        tanTable[12] = 54;
        tanTable[13] = 59;
        tanTable[14] = 64;
        tanTable[15] = 69;

        tanTable[16] = 73;
        tanTable[17] = 78;
        tanTable[18] = 83;
        tanTable[19] = 88;
        tanTable[20] = 93;
        tanTable[21] = 98;
        tanTable[22] = 103;
        tanTable[23] = 109;
        tanTable[24] = 114;
        tanTable[25] = 119;
        tanTable[26] = 125;
        tanTable[27] = 130;
        tanTable[28] = 136;
        tanTable[29] = 142;
        tanTable[30] = 148;

        tanTable[31] = 154;
        tanTable[32] = 160;
        tanTable[33] = 166;
        tanTable[34] = 173;
        tanTable[35] = 179;
        tanTable[36] = 186;
        tanTable[37] = 193;
        tanTable[38] = 200;
        tanTable[39] = 207;
        tanTable[40] = 215;
        tanTable[41] = 223;
        tanTable[42] = 231;
        tanTable[43] = 239;
        tanTable[44] = 247;
        tanTable[45] = 256;

        tanTable[46] = 265;
        tanTable[47] = 275;
        tanTable[48] = 284;
        tanTable[49] = 294;
        tanTable[50] = 305;
        tanTable[51] = 316;
        tanTable[52] = 328;
        tanTable[53] = 340;
        tanTable[54] = 352;
        tanTable[55] = 366;
        tanTable[56] = 380;
        tanTable[57] = 394;
        tanTable[58] = 410;
        tanTable[59] = 426;
        tanTable[60] = 443;

        tanTable[61] = 462;
        tanTable[62] = 481;
        tanTable[63] = 502;
        tanTable[64] = 525;
        tanTable[65] = 549;
        tanTable[66] = 575;
        tanTable[67] = 603;
        tanTable[68] = 634;
        tanTable[69] = 667;
        tanTable[70] = 703;
        tanTable[71] = 743;
        tanTable[72] = 788;
        tanTable[73] = 837;
        tanTable[74] = 893;
        tanTable[75] = 955;

        tanTable[76] = 1027;
        tanTable[77] = 1109;
        tanTable[78] = 1204;
        tanTable[79] = 1317;
        tanTable[80] = 1452;
        tanTable[81] = 1616;
        tanTable[82] = 1822;
        tanTable[83] = 2085;
        tanTable[84] = 2436;
        tanTable[85] = 2926;
        tanTable[86] = 3661;
        tanTable[87] = 4885;
        tanTable[88] = 7331;
        tanTable[89] = 14666;
    }

    public static final int sinScaled(int angle, int scale) {
        int sign = 1;
        int value;

        // Java's remainder keeps the sign of the dividend, so -30 stays -30 here and the next step
        // lifts it to 330.
        if (angle >= 360 || angle < 0) {
            angle %= 360;
        }
        if (angle < 0) {
            angle += 360;
        }
        // the second half of the circle mirrors the first with a negative sign
        if (angle >= 180) {
            angle -= 180;
            // Zero marks a negative result, which is applied at the return; for example, 200
            // becomes 20 with a negative sign.
            sign = 0;
        }
        if (angle > 90) {
            // Reflects 91 to 179 onto 89 down to 1 because sine is symmetric about 90, so 150
            // reads entry 30.
            angle = 180 - angle;
        }

        // Shifting by 15 divides by 32768, so scale 100 at 90 degrees gives 3276700 >> 15 = 99,
        // one short of the scale.
        value = (scale * sinTable[angle]) >> 15;

        return sign != 0 ? value : -value;
    }

    public static final int cosScaled(int angle, int scale) {
        // Uses cos a = sin(90 - a); angles above 90 pass negative values that sinScaled wraps, so
        // 180 becomes -90, then 270, and gives a negative full-scale result.
        return sinScaled(90 - angle, scale);
    }

    public static final int angleOf(int dx, int dy) {
        int index;
        int quadrant;

        // A zero vector has no direction, so 0 is returned here before the division below can
        // divide by zero.
        if (dx == 0 && dy == 0) {
            return 0;
        }

        int absDx = dx < 0 ? -dx : dx;
        int absDy = dy < 0 ? -dy : dy;

        // Dividing the smaller delta by the larger keeps the ratio between 0 and 256; for example,
        // dx 10 and dy 10 give 2560 / 10 = 256, which is found at index 45.
        if (absDx >= absDy) {
            index = (absDy << 8) / absDx;
            index = BinarySearch.binarySearch(tanTable, index);
        } else {
            index = (absDx << 8) / absDy;
            // When dy is larger, the ratio is the tangent of the complementary angle, so the index
            // is taken from 90; dx 0 and dy 5 give ratio 0 and angle 90.
            index = 90 - BinarySearch.binarySearch(tanTable, index);
        }

        quadrant = index;

        // the signs of the original deltas pick the quadrant
        if (dx >= 0) {
            if (dy >= 0) {
                index = quadrant;
            } else {
                index = 360 - quadrant;
            }
        } else if (dy >= 0) {
            index = 180 - quadrant;
        } else {
            index = 180 + quadrant;
        }

        return index;
    }
}

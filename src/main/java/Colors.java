/**
 * Shared, reassignable color values, each one a packed 24-bit RGB integer.
 */
public final class Colors {

    public static int colorWhite = 16777215;
    public static int colorBlack = 0;
    public static int colorRed = 16711680;
    public static int colorGreen = 65280;
    public static int colorYellow = 16776960;
}

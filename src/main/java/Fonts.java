/*
 * Creates the MIDP system fonts once at class load, reuses some of them as the dialogue marker
 * fonts, and derives line heights and spacing values from their metrics.
 */
import javax.microedition.lcdui.Font;

// 字体与常用字距 (MIDP 系统字体)
public final class Fonts {
    public static final Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL); // 界面小字
    public static final Font regular = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM); // 对话/标题画面
    public static final Font title = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE); // 大标题

    // 对话标记字体 1..4 (TextLayout.fonts)
    public static final Font second = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    /**
     * Marker fonts three to five are the same instances as font, title and regular, so changing
     * those three also changes these.
     */
    public static final Font third = font;
    public static final Font fourth = title;
    public static final Font fifth = regular;

    public static final int fontHeight = font.getHeight(); // 小字行高
    public static final int lineHeight = regular.getHeight(); // 中字行高
    public static final int charWidth = font.charWidth('汉'); // 一个汉字宽
    /**
     * Half the small font height; a height of 12 gives 6.
     */
    public static final int baseline = fontHeight / 2; // 行内垂直居中
    public static final int verticalOffset = lineHeight / 2;
    /**
     * Baseline position minus half the line height: drawing with a BASELINE anchor at a centre y
     * plus this value centres the text vertically.
     */
    public static final int textOffset = regular.getBaselinePosition() - lineHeight / 2; // BASELINE 锚点居中
    public static final int sidePadding = charWidth; // 按钮距框边

    public static int stringWidth(String s) {
        return font.stringWidth(s);
    }
}

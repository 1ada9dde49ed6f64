/*
 * Drawing helpers for the UI: whole-screen fills, translucent panels built from a one-row ARGB
 * image, outlined strings, and wrapped or clipped text. Both text helpers go through layout, which
 * breaks lines by character width and on '&', and returns the height used so callers can place
 * what follows.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// 绘制工具: 填充, 半透明面板, 描边字, 自动换行文字, 数字
public final class TextRenderer {

    // 整屏填色
    public static void fillScreen(Graphics g, int rgb) {
        g.setColor(rgb);
        g.fillRect(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
    }

    // 半透明填充 (argb). drawRGB 在模拟器上不混合, 故逐行画一张 ARGB 图
    public static void drawPanel(Graphics g, Rect r, int argb) {
        // A fully transparent colour or an empty rectangle draws nothing, which also keeps
        // createRGBImage from getting a zero width.
        if ((argb >>> 24) == 0 || r.width <= 0 || r.height <= 0) {
            return;
        }
        int[] row = new int[r.width];
        for (int i = 0; i < row.length; i++) {
            row[i] = argb;
        }
        // One 1-pixel-high image with alpha is drawn once per row, so a 40x10 panel takes ten
        // drawImage calls.
        Image line = Image.createRGBImage(row, r.width, 1, true);
        for (int i = 0; i < r.height; i++) {
            g.drawImage(line, r.x, r.y + i, Graphics.LEFT | Graphics.TOP);
        }
    }

    // 描边字: 四向描边后画正文 (当前字体), 之后恢复原颜色
    public static void drawOutlinedString(Graphics g, String s, int x, int y, int anchor, int color,
            int outlineColor) {
        int old = g.getColor();
        g.setColor(outlineColor);
        g.drawString(s, x - 1, y, anchor);
        g.drawString(s, x + 1, y, anchor);
        g.drawString(s, x, y - 1, anchor);
        g.drawString(s, x, y + 1, anchor);
        g.setColor(color);
        g.drawString(s, x, y, anchor);
        g.setColor(old);
    }

    // 自动换行 ('&' 强制换行), 左上对齐, 返回所占高度
    public static int drawWrappedText(Graphics g, int x, int y, String s, int w) {
        return layout(g, g.getFont(), s, x, y, w, Graphics.LEFT | Graphics.TOP);
    }

    // 滚动文字: 裁剪到 r 内, 从 r.y + offset 开始排版, 返回所占高度
    public static int drawScrolling(Graphics g, String s, int offset, Rect r, int anchor) {
        int x = r.x;
        if ((anchor & Graphics.HCENTER) != 0) {
            // x moves to where layout's anchor expects it: the middle for HCENTER, the right edge
            // for RIGHT.
            x += r.width / 2;
        } else if ((anchor & Graphics.RIGHT) != 0) {
            x += r.width;
        }
        g.setClip(r.x, r.y, r.width, r.height);
        int h = layout(g, g.getFont(), s, x, r.y + offset, r.width, anchor);
        // The clip goes back to the full screen, not to whatever clip the caller had before.
        g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
        return h;
    }

    // 数字 (底边居中), 白字黑边
    public static void drawNumber(Graphics g, int n, int x, int y) {
        drawDigits(g, n, x, y, Graphics.HCENTER | Graphics.BOTTOM);
    }

    // 快捷栏按键号 (格子左上角)
    public static void drawIcon(Graphics g, int key, int x, int y) {
        drawDigits(g, key, x, y, Graphics.LEFT | Graphics.TOP);
    }

    private static void drawDigits(Graphics g, int n, int x, int y, int anchor) {
        Font old = g.getFont();
        g.setFont(Fonts.font);
        drawOutlinedString(g, String.valueOf(n), x, y, anchor, 0xFFFFFF, 0);
        g.setFont(old);
    }

    // 排版: 按字宽断行, '&' 强制换行; 行距 = 字高 + 2, 返回总高度
    private static int layout(Graphics g, Font f, String s, int x, int y, int w, int anchor) {
        int step = f.getHeight() + 2;
        int lines = 0;
        int start = 0;
        int width = 0;
        int len = s.length();
        for (int i = 0; i <= len; i++) {
            // A virtual '&' after the last char flushes the final line.
            char c = i < len ? s.charAt(i) : '&';
            int cw = c == '&' ? 0 : f.charWidth(c);
            // Breaks before a char that would pass w only if the line already has a char, so one
            // over-wide char still gets a line of its own.
            if (c == '&' || (width + cw > w && i > start)) {
                if (i > start) {
                    g.drawSubstring(s, start, i - start, x, y + lines * step, anchor);
                }
                lines++;
                // The '&' itself is skipped; an overflowing char starts the next line.
                start = c == '&' ? i + 1 : i;
                width = 0;
            }
            width += cw;
        }
        // Every break counts a line, so an empty string or a trailing '&' adds one; "ab&cd" with
        // font height 12 returns 2 * 14 = 28.
        return lines * step;
    }
}

/*
 * Builds a vertical menu from TextScript, keeping one shared set of entries and one selection. The
 * entries come from cutting scriptText at the end offsets stored in every third code.
 * moveSelection moves the selection with key codes 2 and 1 and wraps at both ends. paint draws a
 * rounded box with the selected row highlighted. load must run before moveSelection or paint, and
 * unload clears the entries.
 */
import javax.microedition.lcdui.Graphics;

/**
 * 竖排选择菜单的静态实现：
 *   1) bounds 以屏幕中心为锚点给出默认位置。
 *   2) load 时把 TextScript 的文字按各项终点切成字符串数组。
 *   3) paint 时逐行绘制，selected 对应的行高亮显示。
 *
 * 选中状态存在静态字段，同一时刻只有一份菜单。
 */
public final class MenuList {

    /**
     * The value is -1 until load runs, and load sets it to 0.
     */
    public static int selected = -1;
    /**
     * This stays 0 until load runs, and moveSelection divides by it.
     */
    public static int count = 0;
    public static String[] items;

    /** 屏幕中央，宽为屏宽的四分之三，高为 5 倍字高 */
    public static Rect bounds = Rect.centeredAt(0, 0,
            GameConfig.screenWidth / 4 * 3,
            Fonts.fontHeight * 5);

    // ---- 生命周期 ----
    public static void load() {
        selected = 0;
        // There is one more entry than there are codes, because the text after the last end offset
        // is the final entry. For example, end offsets 5 and 9 over a 12-character text give
        // [0,5), [5,9) and [9,12), so count is 3.
        count = TextScript.getCodeCount() + 1;
        items = new String[TextScript.getCodeCount() + 1];
        short start = 0;

        // 切出每一项的文字：第 i 项从上一项终点到 codes[i*3 + 1]
        for (int i = 0; i < TextScript.getCodeCount(); i++) {
            // The end offsets must not decrease and must stay within the text length, or substring
            // throws.
            short end = TextScript.getCodes()[i * 3 + 1];
            items[i] = TextScript.scriptText.substring(start, end);
            start = end;
        }

        // 最后一项从最后一个终点到文本末尾
        items[TextScript.getCodeCount()] = TextScript.scriptText.substring(start);
    }

    /**
     * After this, paint fails on items.length until load runs again.
     */
    public static void unload() {
        items = null;
    }

    // ---- 每帧处理按键移动选中 ----
    public static void moveSelection() {
        // 取模回环：无论从第 0 项上翻还是从最后一项下翻，都自动回到对端。
        // 用 `(selected - 1 + count) % count` 避免负数
        if (KeyState.isPressedThisFrame(2))
            selected = (selected + 1) % count;
        else if (KeyState.isPressedThisFrame(1))
            selected = (selected - 1 + count) % count;
    }

    // ---- 绘制：圆角底框 + 逐行文字（选中行做强调） ----
    public static void paint(Graphics g) {
        // 外框填充
        g.setColor(0x713a07);
        g.fillRoundRect(bounds.x, bounds.y, bounds.width, bounds.height, 6, 6);

        // 黑色内边 + 外扩 1px 的白色外边
        g.setColor(0);
        g.drawRoundRect(bounds.x, bounds.y, bounds.width, bounds.height, 6, 6);
        g.setColor(0xffffff);
        g.drawRoundRect(bounds.x - 1, bounds.y - 1, bounds.width + 2, bounds.height + 2, 6, 6);

        int x = bounds.x + 5;
        int y = bounds.y + 5;
        // A 5px padding on each side leaves the box width minus 10 for each row.
        int lineWidth = bounds.width - 10;

        g.setFont(Fonts.font);
        for (int i = 0; i < items.length; i++) {
            if (selected == i) {
                // 选中行：填充高亮条并描边，比普通行高 4px
                g.setColor(0xfd7d07);
                g.fillRoundRect(x, y - 2, lineWidth, Fonts.fontHeight + 4, 5, 5);
                g.setColor(0x111111);
                g.drawRoundRect(x, y - 2, lineWidth, Fonts.fontHeight + 4, 5, 5);

                // 选中行文字颜色
                g.setColor(0xd2ff00);
            } else {
                g.setColor(0xe07716);
            }

            // 选中且文字宽度不小于菜单宽 → 交给 TextRenderer 绘制；
            // 否则把剪裁区限制在本行范围内居中绘制
            if (selected == i && Fonts.stringWidth(items[i]) >= bounds.width) {
                TextRenderer.drawWrappedText(g, x, y - 1, items[i], lineWidth);
            } else {
                // bounds is centred horizontally on the screen, so text centred at halfScreenWidth
                // lines up with the box. The clip cuts any overflow at the row's inner width.
                g.setClip(x, y, lineWidth, Fonts.fontHeight);
                g.drawString(items[i], GameConfig.halfScreenWidth, y, Graphics.HCENTER | Graphics.TOP);
                // 把剪裁区复原到全屏
                g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
            }

            // Rows step by lineHeight, while the highlight bar is fontHeight + 4 tall starting 2px
            // above the row.
            y += Fonts.lineHeight;
        }
    }
}

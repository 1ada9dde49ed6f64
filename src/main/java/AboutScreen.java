/*
 * Scrolls the credits text upward inside a box three quarters of the screen in each direction. A
 * header taken from main menu entry 3 and a return hint are drawn over it. init must run before
 * render, since render reads textArea, and any key hands control back to the title menu.
 */
import javax.microedition.lcdui.Graphics;

public final class AboutScreen {
    private static int scrollOffset;
    private static Rect textArea = null;

    public static void init() {
        textArea = Rect.centeredAt(0, 0, GameConfig.screenWidth * 3 / 4,
                GameConfig.screenHeight * 3 / 4);
        scrollOffset = 0;
    }

    public static void release() {
        textArea = null;
    }

    public static void update() {
        if (KeyState.anyPressedThisFrame()) {
            TitleScreen.clearState();
            release();
        }
    }

    public static void render(Graphics graphics) {
        graphics.setColor(Colors.colorWhite);
        int textHeight = TextRenderer.drawScrolling(graphics,
                "星河游戏工作室&http://www.studio.example&000-00000000&service@studio.example",
                textArea.height - scrollOffset, textArea, 17);
        // The text top starts at the box bottom (height minus offset) and rises one pixel per
        // frame; the offset wraps to 0 once the whole block plus 5 pixels has passed.
        scrollOffset++;
        if (scrollOffset > textHeight + textArea.height + 5) {
            scrollOffset = 0;
        }
        graphics.setColor(15979397);
        graphics.setFont(Fonts.regular);
        graphics.drawString(MainMenu.menuItems[3], GameConfig.halfScreenWidth,
                Fonts.lineHeight / 2, 17);
        graphics.drawString("任意键返回", GameConfig.halfScreenWidth,
                GameConfig.screenHeight - Fonts.lineHeight * 3 / 2, 17);
    }
}

/*
 * Shows a yes/no prompt asking whether to turn sound on, then passes the choice to SoundManager
 * and switches the game to state 3. openDialog must run before paintDialog, because painting reads
 * the shared static rectangle and fails while it is null.
 */
import javax.microedition.lcdui.Graphics;

public final class DialogScreen {

    public static Rect dialog = null;

    public static final void openDialog() {
        dialog = Rect.inset(3, 3);
    }

    public static final void closeDialog() {
        dialog = null;
    }

    public static final void handleInput() {
        // Either mask enables sound; if 8192 is also pressed in the same frame, both branches run
        // and deactivation comes last, so it wins.
        if (KeyState.isPressedThisFrame(4096)
                || KeyState.isPressedThisFrame(16384)) {
            SoundManager.enable();
            GameCanvas.changeState((byte) 3);
        }
        if (KeyState.isPressedThisFrame(8192)) {
            SoundManager.deactivate();
            GameCanvas.changeState((byte) 3);
        }
    }

    public static final void paintDialog(Graphics graphics) {
        TextRenderer.fillScreen(graphics, Colors.colorBlack);

        graphics.setColor(13877664);
        graphics.drawRect(dialog.x, dialog.y, dialog.width, dialog.height);

        graphics.setColor(15979397);
        graphics.setFont(Fonts.regular);
        // Both labels are bottom-anchored one line height above the frame's bottom edge, left and
        // right inside the side padding.
        int buttonY = dialog.y + dialog.height - Fonts.lineHeight;
        graphics.drawString("是", dialog.x + Fonts.sidePadding, buttonY, Graphics.LEFT | Graphics.BOTTOM);
        graphics.drawString("否", dialog.x + dialog.width - Fonts.sidePadding, buttonY, Graphics.RIGHT | Graphics.BOTTOM);

        graphics.drawString("开启声音?", GameConfig.halfScreenWidth, GameConfig.halfScreenHeight - Fonts.verticalOffset, Graphics.HCENTER | Graphics.TOP);
    }
}

/*
 * Draws text with inline markup into a rectangle, wrapping by character width, and loads dialog
 * tables into GameData. loadTextData fills parallel arrays of ids, shorts in groups of three and
 * strings, the shape drawWrappedText takes as markup and text. drawWrappedText returns the index
 * where it stopped, so a later call can continue from there.
 */
import java.io.DataInputStream;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class TextLayout {
    public static final int[] palette = { 16777215, 15691027, 7075588, 14476302, 11666149, 2155984, 16040053, 3198194 };
    public static final Font[] fonts = { Fonts.regular, Fonts.second, Fonts.third, Fonts.fourth, Fonts.fifth };

    private static int getColor(int i) {
        // Out-of-range indexes fall back to a default rather than throwing; getFont does the same
        // with the regular font.
        if (i < 0 || i >= palette.length) {
            return Colors.colorWhite;
        }

        return palette[i];
    }

    private static Font getFont(int i) {
        if (i < 0 || i >= fonts.length) {
            return Fonts.regular;
        }

        return fonts[i];
    }

    // markup holds (type, index, value) triples: type 0 breaks the line,
    // type 1 sets the colour, type 2 sets the font at the given character index
    public static int drawWrappedText(Graphics gr, String text, int startIndex,
            short[] markup, int color, Rect bounds, int maxLines) {
        // Text is inset a quarter character on the left, half a character on the right and a
        // quarter line at the top.
        int x = bounds.x + Fonts.charWidth / 4;
        int x2 = bounds.x + bounds.width - Fonts.charWidth / 2;
        int y = bounds.y + Fonts.lineHeight / 4;
        int curX = x;
        int count = 0;
        int len = text.length();
        gr.setColor(color);
        gr.setFont(Fonts.regular);
        int markupCount = markup.length / 3;

        for (int ch = startIndex; ch < len; ch++) {
            boolean newLine = false;

            // Every markup entry is checked for every character, and entries that share an index
            // apply in array order.
            for (int i = 0; i < markupCount; i++) {
                int j = i * 3;
                short type = markup[j + 0];
                short index = markup[j + 1];
                short value = markup[j + 2];
                if (ch == index) {
                    switch (type) {
                    case 0:
                        newLine = true;
                        break;

                    case 1:
                        if (value < 0) {
                            // A negative colour index resets to the same value as palette[0].
                            gr.setColor(16777215);
                            break;
                        }

                        gr.setColor(getColor(value));
                        break;

                    case 2:
                        if (value < 0) {
                            y += (gr.getFont().getHeight() - Fonts.regular.getHeight()) / 2;
                            gr.setFont(Fonts.regular);
                            break;
                        }

                        int fontHeight = gr.getFont().getHeight();
                        gr.setFont(getFont(value));
                        int newHeight = gr.getFont().getHeight();
                        // Shifting y by half the height change keeps glyphs centred: going from a
                        // 12 to a 16 pixel font lifts y by 2, and a negative value undoes the
                        // shift when returning to the regular font.
                        y -= (newHeight - fontHeight) / 2;
                        break;
                    }
                }
            }

            char ch2 = text.charAt(ch);
            if (newLine || curX
                    + gr.getFont().charWidth(ch2) > x2) {
                curX = x;
                y += Fonts.lineHeight + 2;
                count++;
                if (count >= maxLines) {
                    return ch;
                }
            }

            gr.drawChar(ch2, curX, y, 20);
            curX += gr.getFont().charWidth(ch2);
        }

        return len;
    }

    public static final void loadTextData(int dialogId) {
        try {
            DataInputStream in = GameIO.openStream(GameConfig.getDialogPath(dialogId));
            if (in != null) {
                // Layout: a short table count, then for each table an id, a triple count, three
                // shorts per triple and a UTF string.
                int tableCount = in.readShort();
                GameData.strings = new String[tableCount];
                GameData.shortValues = new short[tableCount];
                GameData.shortTables = new short[tableCount][];

                for (int i = 0; i < tableCount; i++) {
                    short id = in.readShort();
                    GameData.shortValues[i] = id;
                    short count = in.readShort();
                    int len = count * 3;
                    GameData.shortTables[i] = new short[len];

                    for (int j = 0; j < len; j++) {
                        GameData.shortTables[i][j] = in.readShort();
                    }

                    GameData.strings[i] = in.readUTF();
                }

                in.close();
            }

        } catch (Exception e) {
            // A null stream leaves GameData as it was, but a failure partway through leaves the
            // new arrays partly filled.
            e.printStackTrace();
        }
    }

    public static void clearData() {
        GameData.clear();
    }

}

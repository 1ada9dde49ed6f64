import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * 光带类特效：图片不从资源读取，而是在首次绘制时用程序生成的 ARGB 像素创建。
 * <p>
 * {@link #drawSprite} 画大图，{@link #drawSpriteBack} 画小图；material 决定纵向偏移。
 */
public final class TrailEffect {

    // ---- 图片与参数缓存 ----
    // images[0/1] = 大/小光带，[2/3] = 同形状的另一种颜色；[4..10] = mode 1 的竖条
    public static Image[] images = null;
    public static byte frameCount = 4;
    public static byte[] frameDelays = {3, 2, 3, 2};
    // 0 = 斜向光带；1 = 不同宽度的竖向辉光条
    public static byte mode = 0;

    // material 0-3：分别在 y 上偏移 0 / 1 / 2 / 1 像素
    public static final void drawSprite(Graphics g, int material, int x, int y) {
        if (images == null)
            loadImages();
        switch (material) {
            case 0:
                g.drawImage(images[0], x, y, 0);
                break;
            case 1:
                g.drawImage(images[0], x, y + 1, 0);
                break;
            case 2:
                g.drawImage(images[0], x, y + 2, 0);
                break;
            case 3:
                g.drawImage(images[0], x, y + 1, 0);
                break;
        }
    }

    /**
     * 小光带的画法。
     *
     * @param g        画布
     * @param material 外观代号 0-3：分别在 y 上偏移 0 / 2 / 4 / 2 像素
     * @param x        左上角 X
     * @param y        左上角 Y
     */
    public static final void drawSpriteBack(Graphics g, int material, int x, int y) {
        if (images == null)
            loadImages();
        switch (material) {
            case 0:
                g.drawImage(images[1], x, y, 0);
                break;
            case 1:
                g.drawImage(images[1], x, y + 2, 0);
                break;
            case 2:
                g.drawImage(images[1], x, y + 4, 0);
                break;
            case 3:
                g.drawImage(images[1], x, y + 2, 0);
                break;
        }
    }

    // ---- 懒加载生成贴图：mode=0 → 2 种尺寸 × 2 种颜色，mode=1 → 7 种宽度 ----
    private static void loadImages() {
        images = new Image[11];
        if (mode == 0) {
            int w = 34, h = 121;
            int[] rgb = new int[w * h];

            fillQuad(0, 0, 34, 101 - 27, 144 - 16, 0x6, 0x26, 0x35, rgb, w, 0x9FFF);
            images[0] = Image.createRGBImage(rgb, w, h, true);

            fillQuad(0, 0, 34, 101 - 27, 144 - 16, 0x6, 0x26, 0x35, rgb, w, 0x32bef7);
            images[2] = Image.createRGBImage(rgb, w, h, true);

            w = 21;
            h = 76 - 3;
            rgb = new int[w * h];

            fillQuad(0, 0, 21, 49, 73 + 8, 0x3, 0x1a, 0x1e, rgb, w, 0x9FFF);
            images[1] = Image.createRGBImage(rgb, w, h, true);

            fillQuad(0, 0, 21, 49, 73 + 8, 0x3, 0x1a, 0x1e, rgb, w, 0x32bef7);
            images[3] = Image.createRGBImage(rgb, w, h, true);
        }

        if (mode == 1) {
            int w = 20;
            int h = 173 - 71;
            int[] rgb = new int[w * h];
            fillQuad(0, 0, 0, 101, 0, 0xfa, 0x14, 0, rgb, w, 0x1f3f9);
            images[4] = Image.createRGBImage(rgb, w, h, true);

            w = 20 - 4;
            h = 173 - 71;
            rgb = new int[w * h];
            fillQuad(0, 0, 0, 101, 0, 0xfa, 20 - 4, 0, rgb, w, 0x1f3f9);
            images[5] = Image.createRGBImage(rgb, w, h, true);

            w = 20 - 8;
            h = 173 - 71;
            rgb = new int[w * h];
            fillQuad(0, 0, 0, 101, 0, 0xfa, 20 - 8, 0, rgb, w, 0x1f3f9);
            images[6] = Image.createRGBImage(rgb, w, h, true);

            w = 20 - 11;
            h = 173 - 71;
            rgb = new int[w * h];
            fillQuad(0, 0, 0, 101, 0, 0xfa, 20 - 11, 0, rgb, w, 0x1f3f9);
            images[7] = Image.createRGBImage(rgb, w, h, true);

            w = 20 - 14;
            h = 173 - 71;
            rgb = new int[w * h];
            fillQuad(0, 0, 0, 101, 0, 0xfa, 20 - 14, 0, rgb, w, 0x1f3f9);
            images[8] = Image.createRGBImage(rgb, w, h, true);

            w = 20 - 16;
            h = 173 - 71;
            rgb = new int[w * h];
            fillQuad(0, 0, 0, 101, 0, 0xfa, 20 - 16, 0, rgb, w, 0x1f3f9);
            images[9] = Image.createRGBImage(rgb, w, h, true);

            w = 20 - 18;
            h = 173 - 71;
            rgb = new int[w * h];
            fillQuad(0, 0, 0, 101, 0, 0xfa, 20 - 18, 0, rgb, w, 0x1f3f9);
            images[10] = Image.createRGBImage(rgb, w, h, true);
        }
    }

    /**
     * 在 rgb 上画一段带透明度渐变的光带，颜色固定为 color，透明度取 (v >> 8) 的低 8 位。
     * <p>
     * x0 == x1 时：从 y0 起画 dy 行、每行 startW 像素宽的横条，两端 4 像素透明度渐变；
     * 透明度前 2/3 逐行上升，之后以两倍步长下降。
     * 否则：沿 (x0, y0) 到 (x1, y1) 的斜线逐列向下画竖条，高度由 startW 线性过渡到 endW，
     * 透明度由 startV 线性过渡到 endV（第一列直接用 endV）。
     *
     * @param x0     起点 X
     * @param y0     起点 Y
     * @param x1     终点 X
     * @param y1     终点 Y
     * @param startV 起始透明度
     * @param endV   终点透明度
     * @param startW 起始宽度/高度
     * @param endW   终点高度
     * @param rgb    写入的 ARGB 数组
     * @param width  rgb 行宽
     * @param color  基色 RGB
     */
    private static void fillQuad(int x0, int y0, int x1, int y1, int startV, int endV, int startW, int endW,
                                 int[] rgb, int width, int color) {
        int dx = x1 - x0;
        int dy = y1 - y0;
        int sz = endW - startW;

        int i, indexRGB;
        if (dx == 0) {
            // 纵向：逐行画横条
            i = y0 * width + x0;
            int color_x = (startV << 8);
            int dv = ((endV << 8) - color_x) / dy;

            int count = 0;
            while (count < dy) {
                // 头 4 px：透明度逐步增加
                for (indexRGB = 0; indexRGB < 4; indexRGB++)
                    rgb[i + indexRGB] = (((color_x / 5) * (indexRGB + 1)) & 0xff00) << 16 | color;

                // 中间：恒定透明度
                int colorIn = (color_x & 0xff00) << 16 | color;
                for (; indexRGB < startW - 4; indexRGB++)
                    rgb[i + indexRGB] = colorIn;

                // 尾部：透明度逐步减小
                for (; indexRGB < startW; indexRGB++)
                    rgb[i + indexRGB] = (((color_x / 5) * (startW - indexRGB)) & 0xff00) << 16 | color;

                // 前 2/3 按 +dv 上升；后 1/3 以 2 倍步长下降
                if (count > dy * 2 / 3)
                    color_x -= 2 * dv;
                else
                    color_x += dv;

                ++count;
                i += width;
            }
            return;
        }

        // ---- 斜向：逐列画竖条 ----
        int elementPerPixel = (dy << 8) / dx;

        int dt = (sz << 8) / dx;
        i = y0 * width + x0;

        int color3 = (startV << 8);
        int endColor = (endV << 8);
        int dv = (endColor - color3) / dx;

        for (int indexRen = 0; indexRen < dx; indexRen++) {
            int colorIn = (indexRen == 0 ? endColor : color3) << 16 & 0xff000000 | color;

            int index = i;
            int jCount = (startW << 8) + dt * indexRen >> 8;
            for (int row = 0; row < jCount; row++) {
                rgb[index] = colorIn;
                index += width;
            }
            color3 += dv;
            i = x0 + indexRen + ((y0 << 8) + elementPerPixel * indexRen >> 8) * width;
        }
    }
}

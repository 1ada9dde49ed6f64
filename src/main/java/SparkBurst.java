import javax.microedition.lcdui.Graphics;

/**
 * 射线特效：从 (x,y) 向周围画若干条线段。
 * <p>
 * 数组按 `material` 分 5 套状态（material 0-4），每套独立：
 * <pre>
 *   counts[M]   = 当前线段数
 *   angles[M][j] = 第 j 条线段的角度（0-360）
 *   distances[M][j] = 第 j 条线段的长度
 * </pre>
 * material 0-3：每次调用有 1/3 概率重新随机整组线段；material 4 是旋转环——5 条线段
 * 均匀间隔 72°，长度 70-100px，每 2 次调用转 10°，72 次调用转一整圈。
 */
public final class SparkBurst {

    // ---- per-material 状态 ----
    public static byte[] counts = new byte[5];
    public static short[][] angles = new short[5][5];
    public static short[][] distances = new short[5][5];

    /** material 4 的当前起始角度，每次转动加 10° */
    public static int angleBase = 0;

    /** material 4 的调用计数，满 2 次转动一次 */
    public static int frameTick = 0;

    /**
     * 绘制射线特效。
     * @param g        画布
     * @param material 特效材质：0-3=随机闪烁射线，4=旋转环
     * @param x        中心 X
     * @param y        中心 Y
     */
    public static void drawSparks(Graphics g, int material, int x, int y) {
        if (material < 0 || material >= 5)
            return;

        // ---- 状态更新 ----
        if (material == 4) {
            // 每 2 次调用转 10°
            ++frameTick;
            if (frameTick == 2) {
                frameTick = 0;
                angleBase += 10;
                angleBase %= 360;

                for (int i = 0; i < 5; i++) {
                    angles[material][i] = (short) ((angleBase + i * 72) % 360);
                    distances[material][i] = (short) GameUtil.randomRange(70, 100);
                }
                counts[material] = 5;
            }
        } else if (GameUtil.randomBelow(3) == 1) {
            // 以 1/3 概率重新随机整组线段
            counts[material] = (byte) GameUtil.randomBelow(5);
            for (int i = 0; i < counts[material]; i++) {
                angles[material][i] = (short) GameUtil.randomBelow(360);
                distances[material][i] = (short) GameUtil.randomBelow(20);
            }
        }

        // ---- 绘制：每条线段画 3 条平行线（中间白 + 两侧各偏 1px） ----
        for (int i = 0; i < counts[material]; i++) {
            // 端点坐标 = 角度与长度换算出的偏移 + 中心
            int x0 = ShortTables.cosScaled(angles[material][i], distances[material][i]) + x;
            int y0 = ShortTables.sinScaled(angles[material][i], distances[material][i]) + y;

            // 中间实线 + 两侧各 1px 偏移线，形成描边效果
            g.setColor(0xffffff);
            g.drawLine(x, y, x0, y0);

            g.setColor(0xABED48);
            g.drawLine(x + 1, y + 1, x0 + 1, y0 + 1);

            g.drawLine(x - 1, y - 1, x0 - 1, y0 - 1);
        }
    }
}

/**
 * 轻量整数矩形。
 * <p>
 * 内部存左上角 + 尺寸（x, y, width, height），不维护 right/bottom；
 * 需要边缘坐标时当场计算 `x + width`。
 * <p>
 * 除构造函数外还提供几个以屏幕为基准的快捷入口：
 *   - {@link #inset}（与屏幕边缘保持边距）
 *   - {@link #centeredAt}（以屏幕中心为锚点）
 *   - {@link #verticallyCentered}（以给定 Y 为中轴的横条）
 * <p>
 * 字段全部 public，按值对象使用。
 */
public final class Rect {

    public int x, y, width, height;

    /** 全屏矩形 */
    public static Rect EMPTY = new Rect();

    public Rect() {
        this.x = this.y = 0;
        this.width = GameConfig.screenWidth;
        this.height = GameConfig.screenHeight;
    }

    public Rect(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * 与屏幕四边保持边距的矩形：
     * 「距左右各 x，距上下各 y」。
     *
     * @param x 左右各留多少 px 边距
     * @param y 上下各留多少 px 边距
     */
    public static Rect inset(int x, int y) {
        return new Rect(x, y,
                GameConfig.screenWidth - (x << 1),
                GameConfig.screenHeight - (y << 1));
    }

    /**
     * 以屏幕中心为锚点的矩形，可再加偏移（正负表示方向）。
     *
     * @param ox      水平偏移
     * @param oy      垂直偏移
     * @param bw      矩形宽
     * @param bh      矩形高
     */
    public static Rect centeredAt(int ox, int oy, int bw, int bh) {
        return new Rect(
                ox + GameConfig.halfScreenWidth - bw / 2,
                oy + GameConfig.halfScreenHeight - bh / 2,
                bw, bh);
    }

    /**
     * 以 cy 为中轴、高度为 h 的横条，左右距屏幕边缘各 `edgeGap`。
     *
     * @param edgeGap 距左/右屏边的间隙
     * @param cy      中轴 Y
     * @param h       条高
     */
    public static Rect verticallyCentered(int edgeGap, int cy, int h) {
        return new Rect(edgeGap,
                cy - h / 2,
                GameConfig.screenWidth - (edgeGap << 1),
                h);
    }
}

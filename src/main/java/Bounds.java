/**
 * 整数 AABB（Axis-Aligned Bounding Box），以
 * **左上 (left, top) 到右下 (right, bottom)** 两个端点记录，便于直接做数值比较。
 * <p>
 * 相对 {@link Rect} 的区别：Bounds 存两端点而不是起点+尺寸。
 * 通过 {@link #setRegion} 按中心点设置。
 */
public final class Bounds {

    /** 左边、上边坐标 */
    public int left, top;
    /** 右边、下边坐标 */
    public int right, bottom;

    /**
     * 根据「中心坐标 + 尺寸」重设四边界。
     * <p>
     * left = ax - width/2，right = left + width；奇数尺寸时中心偏一像素。
     *
     * @param ax     中心 X
     * @param ay     中心 Y
     * @param width  宽
     * @param height 高
     */
    public final void setRegion(int ax, int ay, int width, int height) {
        left = ax - (width / 2);
        top = ay - (height / 2);
        right = left + width;
        bottom = top + height;
    }
}

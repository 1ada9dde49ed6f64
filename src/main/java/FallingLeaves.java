import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * 落叶飘散效果。
 * <p>
 * 叶片数量固定 20，每片独立运动：在 60px 水平区间内左右摆动、
 * 向上累积到 100px 后原地重新随机，循环往复；每片约 50 帧重新随机一次摆动。
 * <p>
 * 图片在 drawLeaves 首次调用时通过 `loadLeafImage()` 加载。
 */
public final class FallingLeaves {

    // ---- 配置：区间尺寸 ----
    /** 水平区间宽度：以中心为准左右各 spread/2 像素 */
    public static short spread = 60;

    /** 纵向区间：初始位移在 1 到 maxHeight/5 之间，超过 maxHeight 就重置 */
    public static short maxHeight = 100;

    /** 叶片数量 */
    public static byte leafCount = 20;

    // ---- 共享图片 ----
    public static Image leafImage = null;

    // ---- 每片叶子的状态：每索引一个 ----
    public static short[] xPos;
    public static short[] yPos;
    public static byte[] fallVelocity;

    /** 当前水平速度 */
    public static byte[] swayVelocity;

    /** 老化计数：超过 50 就重新随机水平速度 */
    public static byte[] age;

    /** 随机种类（0-4），绘制时未使用 */
    public static byte[] kind;


    static {
        // The arrays are sized once from leafCount here, so raising leafCount later makes
        // drawLeaves index past their end.
        xPos = new short[leafCount];
        yPos = new short[leafCount];
        fallVelocity = new byte[leafCount];
        swayVelocity = new byte[leafCount];
        age = new byte[leafCount];
        kind = new byte[leafCount];
    }

    /**
     * 绘制一帧落叶，并更新每片叶子的状态。
     * <p>
     * 算法要点：
     *   1. 每片叶独立：X 加上水平速度；Y 累积位移。
     *   2. 位移超过 maxHeight → `resetLeaf`，重新随机全部状态。
     *   3. 超过 50 帧后重新随机水平速度并清零计数。
     *   4. 越出水平区间时速度转向区间内。
     *
     * @param g 画布
     * @param x 中心 X
     * @param y 中心 Y
     */
    public static final void drawLeaves(Graphics g, int x, int y) {
        // Loading also resets every leaf, so the first frame never draws the all-zero initial
        // state. If leafImage is still null afterwards, the next call loads and resets again.
        if (leafImage == null)
            loadLeafImage();
        for (int i = 0; i < leafCount; i++) {
            // 中心 + 当前横向偏移 − 半个区间宽
            int x1 = x + xPos[i] - spread / 2;
            // Subtracting yPos moves a leaf up the screen as fallVelocity accumulates. Drawing
            // comes before the update, so each frame shows the previous frame's state.
            int y1 = y - yPos[i];

            // HCENTER|VCENTER 锚点
            g.drawImage(leafImage, x1, y1, 3);

            xPos[i] += swayVelocity[i];
            yPos[i] += fallVelocity[i];
            ++age[i];

            // The reset zeroes age, so a leaf reset here skips the age check below.
            if (yPos[i] > maxHeight)
                resetLeaf(i);

            if (age[i] > 50) {
                randomizeSway(i);
                resetAge(i);
            }

            // 越过水平区间 → 速度转向区间内
            if (xPos[i] < 0)
                swayVelocity[i] = (byte) GameUtil.randomRange(1, 4);
            else if (xPos[i] > spread)
                swayVelocity[i] = (byte) (-GameUtil.randomRange(1, 4));
        }
    }

    // ---- 懒加载：第一次画时读取 `effect/0.png` ----
    private static void loadLeafImage() {
        leafImage = GameIO.loadImage(GameConfig.getEffectPath(0));

        for (int i = 0; i < leafCount; i++)
            resetLeaf(i);
    }

    // ---- 单片叶子的状态重置：(x, y, speed, sway, age, kind) ----
    private static void resetLeaf(int index) {
        randomizeX(index);
        randomizeY(index);
        randomizeSpeed(index);
        randomizeSway(index);
        resetAge(index);
        randomizeKind(index);
    }

    private static void randomizeX(int index) {
        xPos[index] = (short) GameUtil.randomBelow(spread);
    }

    private static void randomizeY(int index) {
        // With maxHeight 100, the new offset starts between 1 and 20.
        yPos[index] = (short) GameUtil.randomRange(1, maxHeight / 5);
    }

    private static void randomizeSpeed(int index) {
        fallVelocity[index] = (byte) GameUtil.randomRange(1, 4);
    }

    private static void randomizeSway(int index) {
        // If randomBelow(4) gives 0 to 3, this yields -2 to 1, and the zero case turns into 1, so
        // rightward drift comes up more often.
        swayVelocity[index] = (byte) (GameUtil.randomBelow(4) - 2);

        // 避免水平速度为 0
        swayVelocity[index] = swayVelocity[index] == 0 ? 1 : swayVelocity[index];
    }

    private static void resetAge(int index) {
        age[index] = 0;
    }

    private static void randomizeKind(int index) {
        kind[index] = (byte) GameUtil.randomBelow(5);
    }
}

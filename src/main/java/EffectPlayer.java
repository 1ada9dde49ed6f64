import javax.microedition.lcdui.Graphics;

/**
 * 特效的**类型分发中枢**。
 * <p>
 * 两个统一入口：
 *   1. {@link #advanceFrame} → 每帧调用，推进 {@link TrackState} 的帧计数，
 *      播完后调用 {@link TrackState#activate}。
 *   2. {@link #drawEffect}   → 按 kind 分发到对应的绘制器。
 * <p>
 * 效果类型表（kind 号）：
 *   0-1 → 光带特效（TrailEffect）
 *   2   → 落叶（FallingLeaves）
 *   4-8 → 射线特效（SparkBurst 的 0-4 号）
 */
public final class EffectPlayer {

    /**
     * 推进一个特效状态的帧计数与帧序号。
     */
    public static void advanceFrame(int kind, TrackState es) {
        if (kind < 0) return;
        ++es.count;
        byte frameKeep = 1;
        byte frameCount = 1;

        switch (kind) {
            case 0:
            case 1:
                frameKeep = TrailEffect.frameDelays[es.index];
                frameCount = TrailEffect.frameCount;
                break;
        }

        if (es.count < frameKeep) return;
        es.count = 0;
        ++es.index;
        if (es.index >= frameCount) es.activate();
    }

    /**
     * 在 (x, y) 按 kind 选绘制器，material 只传给 TrailEffect。
     * kind 4-8 对应 SparkBurst 的 0-4 号。
     */
    public static boolean drawEffect(Graphics g, int kind, int material, int x, int y) {
        switch (kind) {
            case 0:
                TrailEffect.drawSprite(g, material, x, y);
                return true;
            case 1:
                TrailEffect.drawSpriteBack(g, material, x, y);
                return true;
            case 2:
                FallingLeaves.drawLeaves(g, x, y);
                return true;
            case 4:
                SparkBurst.drawSparks(g, 0, x, y);
                return true;
            case 5:
                SparkBurst.drawSparks(g, 1, x, y);
                return true;
            case 6:
                SparkBurst.drawSparks(g, 2, x, y);
                return true;
            case 7:
                SparkBurst.drawSparks(g, 3, x, y);
                return true;
            case 8:
                SparkBurst.drawSparks(g, 4, x, y);
                return true;
        }
        return true;
    }
}

import javax.microedition.lcdui.Graphics;

// 全屏特效调度: 0震屏 1渐黑 2渐亮 3黑边入 4黑边出 5下雨 6飘雪
public final class Events {
    public static boolean snowOn = false; // 飘雪无自身状态, 由此记录

    // 播放特效
    public static void playEffect(int id) {
        switch (id) {
            case 0: Shake.start(); break;
            // The opposite effect is stopped first, so only one fade or bar effect draws at a
            // time.
            case 1: FadeOut.stop(); FadeIn.startFadeIn(); break;
            case 2: FadeIn.stop(); FadeOut.startFadeOut(); break;
            case 3: BarsOut.stop(); BarsIn.start(); break;
            case 4: BarsIn.stop(); BarsOut.start(); break;
            case 5: Rain.start(); break;
            case 6: Snow.start(); snowOn = true; break;
        }
    }

    // 停止特效
    public static void stopEffect(int id) {
        switch (id) {
            case 0: Shake.stop(); break;
            case 1: FadeIn.stop(); break;
            case 2: FadeOut.stop(); break;
            case 3: BarsIn.stop(); break;
            case 4: BarsOut.stop(); break;
            // Rain ends by resetting its phase. Rain.render is still called on every endPaint.
            case 5: Rain.phase = 0; break;
            // Snow keeps no state of its own, so this flag alone hides it.
            case 6: snowOn = false; break;
        }
    }

    public static void stopAllEffects() {
        for (int i = 0; i <= 6; i++) {
            stopEffect(i);
        }
    }

    // 画地图前: 震屏偏移镜头
    public static void beginPaint(Graphics g) {
        if (Shake.state == 1) {
            Shake.step();
        }
    }

    // 画完场景后: 天气, 黑边, 最上层渐变
    public static void endPaint(Graphics g) {
        // Draw order sets the stacking: weather, then bars, then fades, with FadeOut on top.
        Rain.render(g);
        if (snowOn) {
            Snow.render(g);
        }
        if (BarsIn.state != 0) {
            BarsIn.render(g);
        }
        if (BarsOut.state != 0) {
            BarsOut.render(g);
        }
        if (FadeIn.state != 0) {
            FadeIn.render(g);
        }
        if (FadeOut.state != 0) {
            FadeOut.render(g);
        }
    }
}

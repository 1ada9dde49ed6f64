import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * J2ME MIDlet 主类。MIDlet 生命周期：
 *   构造 → startApp（可能多次，比如从暂停态恢复时）
 *          ↑                              ↓
 *          └── 暂停 ←── pauseApp
 *                          ↓
 *                       destroyApp
 *
 *   - {@link #instance} 全局单例，直到 destroyApp 才清空。
 *   - {@link #mainScreen} 主画布，第一次 startApp 时才创建（懒加载）。
 */
public class ZYMIDlet extends MIDlet {

    /** MIDlet 自身的单例引用，构造时赋值 */
    public static ZYMIDlet instance = null;

    /** 主游戏画布，第一次 startApp 懒加载，并保持到 destroyApp */
    public static GameCanvas mainScreen = null;

    public ZYMIDlet() {
        instance = this;
    }

    // ---- 生命周期回调（MIDlet 容器调用） ----

    /**
     * 主游戏入口。启动或从暂停态恢复都会回到这里，
     * 所以画布只在第一次创建，之后复用。
     */
    public final void startApp() {
        if (mainScreen == null) {
            mainScreen = new GameCanvas();
        }
        // 把画布设为当前显示对象
        Display.getDisplay(instance).setCurrent(mainScreen);
    }

    /** 暂停时什么都不做 */
    public final void pauseApp() {
    }

    /**
     * 销毁前释放静态引用并触发 GC
     *
     * @param unconditional 是否无条件销毁；本类不区分，处理相同
     */
    public final void destroyApp(boolean unconditional) {
        instance = null;
        mainScreen = null;
        System.gc();
    }
}

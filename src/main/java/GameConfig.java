/**
 * 全局**屏幕尺寸 + 资源路径模板**配置。
 * <p>
 * 四块职责：
 *   1. 屏幕尺寸（{@link #setScreenSize} + 各种 half 缓存值）
 *   2. 磁贴尺寸（{@link #tileWidth}/{@link #tileHeight} 固定 16×16）
 *   3. 资源目录（按类型分目录：地图/脚本/场景/动画/对话/效果）
 *   4. 资源路径工厂（{@code getXxxPath(int id)} 按 `{id}.{ext}` 拼出完整路径）
 */
public final class GameConfig {

    // ---- 屏幕 ----
    /** 当前屏幕宽（setScreenSize 之后有效） */
    public static short screenWidth;
    /** 当前屏幕高 */
    public static short screenHeight;
    /** 屏幕宽的一半 */
    public static short halfScreenWidth;
    /** 屏幕高的一半 */
    public static short halfScreenHeight;

    // ---- 磁贴/格子 ----
    /** 一个格子的宽度 */
    public static byte tileWidth;
    /** 一个格子的高度 */
    public static byte tileHeight;
    /** 半个格子的宽度 */
    public static byte halfTileWidth;
    /** 半个格子的高度 */
    public static byte halfTileHeight;

    // ---- 资源目录（扩展名放在工厂里统一拼） ----
    /** 声音文件目录 */
    public static String soundPath = "/res/sound/";
    /** 地图瓦片图片（.png） */
    public static String mapTilePath = "/res/map/";
    /** 地图数据文件（.map） */
    public static String mapPath = "/res/map/";
    /** 场景数据文件（.scene） */
    public static String scenePath = "/res/scene/";
    /** 脚本数据文件（.script） */
    public static String scriptPath = "/res/script/";
    /** 过场动画文件（.movie） */
    public static String moviePath = "/res/movie/";
    /** 精灵帧定义（.sprite） + 同名 png 图集 */
    public static String animationPath = "/res/animation/";
    /** 对话数据文件（.dialog） */
    public static String dialogPath = "/res/dialog/";
    /** 特效图片（.png） */
    public static String effectPath = "/res/effect/";

    // ---- 固定资源路径（不需要 id 的单张图） ----
    /** 启动 Logo */
    public static String logoPath = "/res/logo.png";
    /** 背景图 */
    public static String backgroundPath = "/res/bg.png";
    /** 特效图 1 */
    public static String effectImagePath = "/res/effect/1.png";

    /**
     * 初始化屏幕尺寸，同时算好所有 half/tile 值。
     *
     * @param width  物理屏宽（像素）
     * @param height 物理屏高（像素）
     */
    public static final void setScreenSize(int width, int height) {
        screenWidth = (short) width;
        screenHeight = (short) height;

        halfScreenWidth = (short) (screenWidth >> 1);
        halfScreenHeight = (short) (screenHeight >> 1);

        // 磁贴尺寸固定 16×16
        tileWidth = 16;
        tileHeight = 16;

        halfTileWidth = (byte) (tileWidth / 2);
        halfTileHeight = (byte) (tileHeight / 2);
    }

    // ---- 路径工厂：把 id 拼进模板 ----

    /** 地图数据路径 → `/res/map/<id>.map` */
    public static final String getMapPath(int mapID) {
        return new StringBuffer(String.valueOf(mapPath)).append(mapID).append(".map").toString();
    }

    /** 地图瓦片图片路径 → `/res/map/<id>.png` */
    public static final String getMapTilePath(int mapTileID) {
        return new StringBuffer(String.valueOf(mapTilePath)).append(mapTileID).append(".png").toString();
    }

    /** 精灵帧定义（.sprite）→ `/res/animation/<id>.sprite` */
    public static final String getSpritePath(int spriteID) {
        return new StringBuffer(String.valueOf(animationPath)).append(spriteID).append(".sprite").toString();
    }

    /** 精灵图集（单个 png） → `/res/animation/<id>.png` */
    public static final String getSpriteImagePath(int spriteID) {
        return new StringBuffer(String.valueOf(animationPath)).append(spriteID).append(".png").toString();
    }

    /** 过场动画（.movie） → `/res/movie/<id>.movie` */
    public static final String getMoviePath(final int movieID) {
        return new StringBuffer(String.valueOf(moviePath)).append(movieID).append(".movie").toString();
    }

    /** 脚本（.script） → `/res/script/<id>.script` */
    public static final String getScriptPath(final int scriptID) {
        return new StringBuffer(String.valueOf(scriptPath)).append(scriptID).append(".script").toString();
    }

    /** 场景数据（.scene） → `/res/scene/<id>.scene` */
    public static final String getScenePath(final int sceneID) {
        return new StringBuffer(String.valueOf(scenePath)).append(sceneID).append(".scene").toString();
    }

    /** 对话（.dialog） → `/res/dialog/<id>.dialog` */
    public static final String getDialogPath(int dialogID) {
        return new StringBuffer(String.valueOf(dialogPath)).append(dialogID).append(".dialog").toString();
    }

    /** 特效图片（单张 png） → `/res/effect/<id>.png` */
    public static final String getEffectPath(final int effectID) {
        return new StringBuffer(String.valueOf(effectPath)).append(effectID).append(".png").toString();
    }
}

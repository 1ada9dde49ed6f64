// Stand-in for the SMS billing service, which cannot exist here: every send fails
// and nothing is bought. Only a test's own call to grantService(id) grants a service.
// 短信计费的替身: 发送一律失败, 不会开启任何服务.
public final class SmsBilling {
    // 服务名: 0金币 1属性点 2技能点 3多倍经验 4多倍金币 5自动连击 6攻击无冷却 7后续剧情 8存档 9升级
    private static final String[] names = {
        "购买金币", "购买属性点", "购买技能点", "多倍经验", "多倍金币",
        "自动连击", "攻击无冷却", "开启后续剧情", "存档", "继续升级",
    };
    private static final boolean[] enabled = new boolean[names.length];
    private static final int[] levels = new int[names.length];
    private static int sendState = 0; // 1=发送成功, 2=发送失败, 3=发送中

    public static String noticeText = ConfigLoader.settingFour == null ? "" : "客服电话:" + ConfigLoader.settingFour;

    public static String getServiceName(int id) {
        return names[id];
    }

    public static String getServiceInfo(int id) {
        return names[id];
    }

    public static String getServiceDetail(int id) {
        return names[id];
    }

    public static int getServiceLevel(int id) {
        return levels[id];
    }

    public static boolean isServiceEnabled(int id) {
        return enabled[id];
    }

    public static int getSendState() {
        return sendState;
    }

    // 不发送任何短信: 记为失败
    public static void sendRequest(int id, String extra) {
        sendState = 2;
    }

    // 开启服务并升一级 (真实服务对0/1/2还会给金币/点数, 此处不做)
    public static void grantService(int id) {
        enabled[id] = true;
        levels[id]++;
    }

    // 不清除状态
    public static void processResult() {
    }

    // 更多游戏: 请手机打开 config.cfg 的 URL地址
    public static void openMoreGames() {
        try {
            ZYMIDlet.instance.platformRequest(ConfigLoader.settingThree);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

// 付费关卡: 服务未开启时拦截 (true = 拦截)
public final class RandomRoll {

    // 服务是否开启 (5 自动连击, 6 攻击无冷却)
    public static boolean check(int service) {
        return SmsBilling.isServiceEnabled(service);
    }

    // 传送: 未开启后续剧情(7)则拦截
    public static boolean canTransfer() {
        return !SmsBilling.isServiceEnabled(7);
    }

    // 存档: 未开启存档(8)则拦截
    public static boolean canSave() {
        return !SmsBilling.isServiceEnabled(8);
    }

    // 升级: 未开启继续升级(9)则拦截
    public static boolean rollEvent(int from, int to) {
        return !SmsBilling.isServiceEnabled(9);
    }

    // 经验倍数 (服务3)
    public static int nextGoldMultiplier() {
        return SmsBilling.getServiceLevel(3) + 1;
    }

    // 金币倍数 (服务4)
    public static int nextGoldBonus() {
        return SmsBilling.getServiceLevel(4) + 1;
    }

    // 新游戏/读档时调用: 无状态可重置
    public static void reset() {
    }
}

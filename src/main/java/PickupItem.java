/**
 * 拾取掉落物：放在地图上的道具，主角走近时放入背包并显示提示；
 * 存在时间耗尽后也会自动消失。
 * <p>
 * 数据字段约定：
 *   · state[12] = 物品 id
 */
public final class PickupItem extends Actor {

    /** 剩余存在帧数，减到负数后强制消失 */
    public int lifetime = 10000;

    /** 「背包满」的提示冷却帧，避免反复刷屏 */
    public int cooldown = 0;

    private int getItemId() {
        return state[12];
    }

    /** 检测主角是否在附近；命中且背包有空位 → 加入背包 + 显示物品名 + 消失 */
    public final boolean tickUpdate() {
        // Touching the hero and running out of lifetime both set this flag, so the removal steps
        // below run once per tick at most.
        boolean dead = false;

        final Actor hero = GameManager.hero;
        final int itemId = getItemId();

        // 横纵距离都小于一个格子即视为接触
        if (Math.abs(hero.getX() - this.getX()) < GameConfig.tileWidth
                && Math.abs(hero.getY() - this.getY()) < GameConfig.tileHeight) {
            // When the inventory is full, the item stays on the map and is tried again on every
            // tick that the hero is still touching it.
            if (!Inventory.hasRoomFor(itemId)) {
                // 背包满：提示一次后进入冷却，物品留在原地
                if (cooldown <= 0) {
                    hero.popup.showText("背包已满！");
                    this.cooldown = 100;
                }
            } else {
                Inventory.addOne(itemId);
                hero.popup.showText(ItemCatalog.getName(itemId));
                dead = true;
            }
        }

        // The counter drops every tick and is clamped at 0. With the full-inventory message it
        // sets 100, the message repeats at most every 100 ticks while contact lasts.
        if (--cooldown < 0)
            cooldown = 0;

        // 过期也强制消失
        if (lifetime-- < 0)
            dead = true;

        if (dead) {
            this.setAction(2);
            this.setAction(4);
            this.setFlag(32);
        }
        // The return value is true whether or not the item was removed.
        return true;
    }

    public final void updateMovement() {
    }

    public final void onSpawn() {
    }

    public final void updateAttack() {
    }

    public final void onRemove() {
    }

    public final void updateHurt() {
    }

    public final void updateAnimation() {
    }

    public final void updateDeath() {
    }

    public final void updateEffects() {
    }
}

/**
 * A projectile actor: it is loaded from tables by id, aimed and given damage by launch, then moved
 * and checked for hits each step. spawnAt reuses an instance by reloading the tables for a new id
 * before calling launch. launch stores attack in stats[3], element slot in stats[1] and element
 * power in stats[2], which the three getters read back. resolveAction ends the shot with action 5,
 * and updateFrame sets flag 32 when the animation finishes.
 */
public final class Sprite extends Actor {

    public int kind;
    public int speed;
    
    public boolean fromHero;
    public int startX;
    public int startY;
    public int dx;
    public int dy;
    
    public Sprite(int id) {
        state[0] = (short) id;
        loadState(state);//load data from tables by id
        resetAfterLoad();    // 初始化状态数据
        
        state[4] = 3;   // 动作
        state[5] = -1;  // 帧  -1
        state[11] = -1; // 当前动画句柄 -1
    }
    
    public final void loadState(short[] data) {       
    	super.loadState(data);
        kind = stats[0];
        speed = stats[4];
    }
    
    public final void spawnAt(int id, Actor shooter, int x, int y) {
        state[0] = (short) id;
        byte sheet = GameTables.getSheet(state[0]);      
        setSheet(sheet);
        // A negative sheet skips onActivate, but stats are still refilled from the property table
        // for the new id.
        if (sheet >= 0) {
            onActivate();
        }
        System.arraycopy(GameTables.getProperties(state[0]), 0, stats, 0, stats.length);
        track.deactivate();

        kind = stats[0];
        speed = stats[4];
        
        resetAfterLoad();
          
        state[4] = 3;   // 动作
        state[5] = -1;  // 帧数 -1
        state[11] = -1; // 当前动画句柄 -1
        
        launch(shooter, x, y);
    }
    
    public final void launch(Actor shooter, int x, int y) {
        // Other kinds keep their current action.
        switch (kind) {
            case 0:
                setAction(1);
                break;
            case 1:
                setAction(5);
                break;
        }
        fromHero = EntityFactory.isHero(shooter.getType());
        setLayer(shooter.getLayer());
        setPosition(x, y);
        this.startX = x;
        this.startY = y;
        dy = 0;
        dx = 0;

        // The angle runs from the start point to the hero's position at launch, so an enemy shot
        // keeps this velocity and does not re-aim.
        if (!fromHero) {
            short heroX = GameManager.hero.state[8];//主角位置
            short heroY = GameManager.hero.state[9];
            int angle = ShortTables.angleOf(heroX - this.startX, heroY - this.startY);
            dx = ShortTables.cosScaled(angle, speed);
            dy = ShortTables.sinScaled(angle, speed);
            stats[3] = shooter.stats[8];//攻击力
            stats[1] = 0;
            stats[2] = 1;

            int durn;
            // 取第一个计数不小于 1 的槽位
            for (int k = 0; k < 5; k++) {
                // For example, if slots 0 and 1 report 0 and slot 2 reports 2, the shot gets slot
                // 2 with power 2; if no slot reaches 1, the defaults slot 0 and power 1 stay.
                if ((durn = shooter.getElement(k)) >= 1) {
                    stats[1] = (short) k;
                    stats[2] = (short) durn;
                    return;
                }
            }
            return;
        }
        state[10] = shooter.state[10];
        // Facings 0 and 1 move along x and facings 2 and 3 along y, negative for 0 and 2; any
        // other value leaves the shot still.
        switch (state[10]) {// state 10 动作方向
            case 0:
                dx = -speed;
                break;
            case 1:
                dx = speed;
                break;
            case 2:
                dy = -speed;
                break;
            case 3:
                dy = speed;
                break;
        }

        Hero player;
        // The cast requires a Hero shooter whenever fromHero is true. Kinds 0 to 2 may double the
        // attack on a critical roll, for example 25 becomes 50, while kinds 3 and 4 never roll.
        switch ((player = (Hero) shooter).attackKind) {
            case 0:
            	stats[1] = 0;
                stats[3] = (short) player.getAttack();
                stats[2] = (short) player.getElement(0);
                if (player.rollCritical()) {
                    player.playCritical();
                    stats[3] *= 2;
                }
                break;
            case 1:
            	stats[1] = 4;
                stats[3] = (short) player.getAttack();
                stats[2] = (short) player.getElement(4);
                 if (player.rollCritical()) {
                    player.playCritical();
                    stats[3] *= 2;
                }
                break;
            case 2:
            	stats[1] = 3;
                stats[3] = (short) player.getAttack();
                stats[2] = (short) player.getElement(3);
                if (player.rollCritical()) {
                    player.playCritical();
                    stats[3] *= 2;
                }
                break;
            case 3:
            	stats[1] = 1;
                stats[3] = (short) player.getIceAttack();
                stats[2] = (short) player.getElement(1);
                break;
            case 4:
            	stats[1] = 2;
                stats[3] = (short) player.getFireAttack();
                stats[2] = (short) player.getElement(2);
                break;
        }
    }

    public final int getAttack() {
        return stats[3];
    }

    public final int getElementSlot() {
        return stats[1];
    }

    public final int getElementPower() {
        return stats[2];
    }

    public final void resolveAction() {
        state[8] += dx;
        state[9] += dy;

        // These locals shadow the velocity fields and hold the distance travelled as |x| plus |y|.
        int dx = Math.abs(state[8] - startX);
        int dy = Math.abs(state[9] - startY);
        
        // Range is checked before hitting, so a shot beyond 140 cannot hit: start (100,50) and
        // position (190,110) give 90+60=150.
        if (dx + dy > 140) {
            setAction(5);
            return;
        }
        if (AttackResolver.tryAttack(this)) {//是否碰到敌人
            setAction(5);
        }
    }
    
    public final void updateFrame() {
        if (kind == 1) {
            Rect rect = getAttackBounds();
            if (rect != null) {
                // A kind 1 shot attacks only on frames where the track count is 0 and attack
                // bounds exist.
                if (track.count == 0) {
                    AttackResolver.tryAttack(this);
                    if (state[0] == 182 || state[0] == 183) {
                        Events.playEffect(0);
                    }
                }
            }    
        }
        if (track.isFinished()) {
            setFlag(32);
        }
    }
}

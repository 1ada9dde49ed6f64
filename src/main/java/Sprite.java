public final class Sprite extends Actor {

    public int mode;
    public int speed;
    
    public boolean hasTarget;
    public int targetX;
    public int targetY;
    public int dx;
    public int dy;
    
    static {
        new Bounds();
    }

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
        mode = stats[0];
        speed = stats[4];
    }
    
    public final void spawnAt(int id, Actor relativeTo, int x, int y) {
        state[0] = (short) id;
        byte code = GameTables.getCode(state[0]);      
        setCode(code);
        if (code >= 0) {
            onActivate();
        }
        System.arraycopy(GameTables.getProperties(state[0]), 0, stats, 0, stats.length);
        trigger.deactivate();

        mode = stats[0];
        speed = stats[4];
        
        resetAfterLoad();
          
        state[4] = 3;   // 动作
        state[5] = -1;  // 帧数 -1
        state[11] = -1; // 当前动画句柄 -1
        
        setTarget(relativeTo, x, y);
    }
    
    public final void setTarget(Actor relativeTo, int targetX, int targetY) {
        switch (mode) {
            case 0:
                setAction(1);
                break;
            case 1:
                setAction(5);
                break;
        }
        hasTarget = EntityFactory.isFloorTile(relativeTo.getType());
        setLayer(relativeTo.getLayer());
        setPosition(targetX, targetY);
        this.targetX = targetX;
        this.targetY = targetY;
        dy = 0;
        dx = 0;

        if (!hasTarget) {
            short heroX = GameManager.hero.state[8];//主角位置
            short heroY = GameManager.hero.state[9];
            int angle = ShortTables.angleOf(heroX - this.targetX, heroY - this.targetY);
            dx = ShortTables.cosScaled(angle, speed);
            dy = ShortTables.sinScaled(angle, speed);
            stats[3] = relativeTo.stats[8];//攻击力
            stats[1] = 0;
            stats[2] = 1;

            int durn;
            // 取第一个计数不小于 1 的槽位
            for (int k = 0; k < 5; k++) {
                if ((durn = relativeTo.getCount(k)) >= 1) {
                    stats[1] = (short) k;
                    stats[2] = (short) durn;
                    return;
                }
            }
            return;
        }
        state[10] = relativeTo.state[10];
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
        switch ((player = (Hero) relativeTo).direction) {
            case 0:
            	stats[1] = 0;
                stats[3] = (short) player.getAttack();
                stats[2] = (short) player.getCount(0);
                if (player.canPlayBanner()) {
                    player.playBanner();
                    stats[3] *= 2;
                }
                break;
            case 1:
            	stats[1] = 4;
                stats[3] = (short) player.getAttack();
                stats[2] = (short) player.getCount(4);
                 if (player.canPlayBanner()) {
                    player.playBanner();
                    stats[3] *= 2;
                }
                break;
            case 2:
            	stats[1] = 3;
                stats[3] = (short) player.getAttack();
                stats[2] = (short) player.getCount(3);
                if (player.canPlayBanner()) {
                    player.playBanner();
                    stats[3] *= 2;
                }
                break;
            case 3:
            	stats[1] = 1;
                stats[3] = (short) player.getDefensePower();
                stats[2] = (short) player.getCount(1);
                break;
            case 4:
            	stats[1] = 2;
                stats[3] = (short) player.getSpeedPower();
                stats[2] = (short) player.getCount(2);
                break;
        }
    }

    public final int getAttack() {
        return (int) stats[3];
    }

    public final int getDirection() {
        return (int) stats[1];
    }

    public final int getFrame() {
        return (int) stats[2];
    }

    public final void resolveAction() {
        state[8] += dx;
        state[9] += dy;

        int dx = Math.abs(state[8] - targetX);
        int dy = Math.abs(state[9] - targetY);
        
        if (dx + dy > 140) {
            setAction(5);
            return;
        }
        boolean hit;//是否碰到敌人
        if (hit = AttackResolver.tryAttack(this)) {
            setAction(5);
        }
    }
    
    public final void updateFrame() {
        if (mode == 1) {
            Rect rect = getBounds();
            if (rect != null) {
                if (trigger.count == 0) {
                    AttackResolver.tryAttack(this);
                    if (state[0] == 182 || state[0] == 183) {
                        Events.playEffect(0);
                    }
                }
            }    
        }
        if (trigger.isFinished()) {
            setFlag(32);
        }
    }
}

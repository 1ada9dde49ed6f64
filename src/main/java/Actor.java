import javax.microedition.lcdui.Graphics;

/**
 * 场景角色的基类：主角、敌人、NPC、飞行道具、掉落物都从这里派生。
 * <p>
 * 两个数组：
 *   · state[15] = 场景记录（整份存档）：0 类型, 1 角色 id(=槽位), 2 标志位, 3 绘制层, 4 动作, 5 帧,
 *     7 剧情动画 id(-1 无), 8/9 坐标(脚底, 像素), 10 方向(0 左 1 右 2 上 3 下), 11 当前动画块, 12 道具 id
 *   · stats = GameTables.propertyTable[类型] 的副本（等级、速度、名字、生命、魔法……）
 * 标志位：1|2|4 显示并激活, 32 已移除, 64 脚本移动中, 128 禁止攻击(和平场景)
 * <p>
 * 每帧顺序：preUpdate() 推进动画 → update() 先 tickUpdate()，再按动作调用钩子：
 *   0 applyAction, 1 resolveAction, 2 tickCountdown, 3 handleTouch, 5 updateFrame；8 = 死亡，播完即移除。
 */
public class Actor {

	/**
	 * After loadState this is the scene's own record, so every setter here writes straight into
	 * it.
	 */
	public short[] state = new short[15];
	public short[] stats;

	public byte sheet = -1;
	public int index;
	public boolean alwaysActive;
	public int countdown, effectDamage, mode, face;
	/** 主角普通攻击的冷却倒计时（左上角显示的数字） */
	public int attackCooldown;
	public Animation banner;

	/** 动画进度：index = 步, count = 步内帧数, active = 播完 */
	public TrackState track = new TrackState();
	/** 剧情动画：active = 参与当前动画, index = 动画轨道 */
	public TrackState movieTrack = new TrackState();
	public ScriptState script = new ScriptState(this);
	public Popup popup = new Popup();

	private int moveX, moveY, moveSpeed;
	private boolean moveWait;
	private final Rect attackBox = new Rect(0, 0, 0, 0);
	private final Rect hitBox = new Rect(0, 0, 0, 0);

	// ---- 数据 ----

	public void loadState(short[] s) {
		// Keeps the caller's array itself. Flag, position and action changes land in that record.
		state = s;
		stats = GameTables.copyProperties(s[0]);
		setSheet(GameTables.getSheet(s[0]));
		if (sheet >= 0)
			onActivate();
		// Makes preUpdate restart the animation from step 0.
		track.deactivate();
	}

	public void resetAfterLoad() {
		// Clears the removed, scripted-move and peaceful bits and sets 1|2|4, so a reloaded actor
		// is always shown and active. Example: flags 32|5 become 7.
		state[2] = (short) ((state[2] & ~(32 | 64 | 128)) | 7);
		countdown = 0;
		track.deactivate();
	}

	public final void setSheet(byte id) {
		sheet = id;
	}

	public void onActivate() {
		EntityCache.getSlot(sheet);
	}

	public final int getType() {
		return state[0];
	}

	public final int getId() {
		return index;
	}

	public final void setIndex(int i) {
		index = i;
	}

	/** 脚本层号 = 角色槽位 */
	public final int getScriptId() {
		return index;
	}

	public final int getMovieId() {
		return state[7];
	}

	public final boolean hasMovie() {
		return getMovieId() >= 0 && getMovieId() < MovieData.movieCount;
	}

	public final int getX() {
		return state[8];
	}

	public final int getY() {
		return state[9];
	}

	public final void setPosition(int x, int y) {
		state[8] = (short) x;
		state[9] = (short) y;
	}

	public final void place(int x, int y, int dir) {
		setPosition(x, y);
		setDirection(dir);
	}

	public int getDirection() {
		return state[10];
	}

	public final void setDirection(int dir) {
		state[10] = (short) dir;
	}

	public final int getAction() {
		return state[4];
	}

	public final void setAction(int action) {
		// Any call, even with the current action, resets the animation track.
		state[4] = (short) action;
		track.deactivate();
	}

	public final void returnToIdle() {
		setAction(0);
	}

	public final boolean hasFlag(int f) {
		return (state[2] & f) != 0;
	}

	public final void setFlag(int f) {
		state[2] |= f;
	}

	public final void clearFlag(int f) {
		state[2] &= ~f;
	}

	public final boolean isRemoved() {
		return hasFlag(32);
	}

	public final boolean isActive() {
		return hasFlag(2) && !hasFlag(32);
	}

	public final boolean isVisible() {
		return hasFlag(4);
	}

	public final boolean isPeaceful() {
		return hasFlag(128);
	}

	public final int getLayer() {
		return state[3];
	}

	public final void setLayer(int layer) {
		state[3] = (short) layer;
	}

	public final boolean isSelfDrawing() {
		return state[3] == 0;
	}

	public final boolean isOverlay() {
		return state[3] == 1;
	}

	public final boolean isFrontLayer() {
		return state[3] == 2;
	}

	public final boolean isBackLayer() {
		return state[3] == 3;
	}

	public final boolean isHighlighted() {
		return false;
	}

	/** NPC 和道具挡路，主角和敌人不挡 */
	public final boolean isBlocking() {
		return isVisible() && !isRemoved() && EntityFactory.isNpc(getType());
	}

	// ---- 属性 ----

	public final int getStat(int i) {
		return stats[i];
	}

	public final int getLevel() {
		return stats[0];
	}

	public int getAttack() {
		return stats[8];
	}

	/** 自然属性值：眩晕, 冰冻, 火焰, 雷电, 剧毒 */
	public final int getElement(int k) {
		return stats[15 + k];
	}

	public final void setEffectDamage(int slot, int value) {
		effectDamage = value;
	}

	/** 生命 +d（限制在 0..上限），返回实际变化量 */
	public final int restoreHealth(int d) {
		// Example: health 10 of 50 with d = -15 gives 0 and returns -10. With d = +60 it gives 50
		// and returns +40.
		int old = stats[4];
		stats[4] = (short) Math.max(0, Math.min(stats[5], old + d));
		return stats[4] - old;
	}

	/** 魔法 +d（限制在 0..上限），返回实际变化量 */
	public final int restoreMagic(int d) {
		int old = stats[6];
		stats[6] = (short) Math.max(0, Math.min(stats[7], old + d));
		return stats[6] - old;
	}

	public final void addGold(int n) {
		stats[11] += n;
	}

	public final boolean rollCritical() {
		return GameUtil.rollPercent(stats[14]);
	}

	public final boolean hasItem(int id) {
		return Inventory.getCountOf(id) > 0;
	}

	public final boolean isDead() {
		// Actors with no stats, or too few to hold health, never count as dead.
		return stats != null && stats.length > 5 && stats[4] <= 0;
	}

	public final boolean isImmune() {
		return getAction() == 8;
	}

	public final boolean isTargetable() {
		return isActive();
	}

	public final void onDefeated() {
		setAction(8);
	}

	public final void onStruck() {
		setAction(6);
	}

	public void startCountdown(int t) {
		countdown = t;
		setAction(2);
	}

	// 中了魔法效果：每 14 帧掉一次血，倒计时结束回到站立
	public void tickCountdown() {
		// Damage lands when countdown is a multiple of 14, including 0, and the countdown runs
		// down to -1 before idling. Example: startCountdown(28) hits at 28, 14 and 0, so three
		// hits over 29 frames.
		if (countdown >= 0) {
			if (countdown % 14 == 0) {
				int v = restoreHealth(-effectDamage);
				if (v != 0)
					popup.showValue(Math.abs(v));
			}
			countdown--;
		} else {
			setAction(0);
		}
	}

	public void appear() {
		setFlag(1 | 2 | 4);
		if (stats != null && stats.length > 5)
			stats[4] = stats[5];
	}

	/** 复活：生命回满，回到站立 */
	public final void reset() {
		if (stats != null && stats.length > 5)
			stats[4] = stats[5];
		countdown = 0;
		setAction(0);
	}

	public final void setMode(int m) {
		mode = m;
	}

	public final void setSpeed(int s) {
		stats[1] = (short) s;
	}

	public final void setFace(int f) {
		face = f;
	}

	public final boolean isNear(Actor p) {
		return Math.abs(p.getX() - getX()) < GameConfig.tileWidth && Math.abs(p.getY() - getY()) < GameConfig.tileHeight;
	}

	public void showTalkHint() {
	}

	public void hideTalkHint() {
	}

	public void onLevelGained() {
	}

	public void updateSprite() {
	}

	public void applyItemEffect() {
	}

	/** 攻击框：帧的 1 号框，没有则用 0 号框 */
	public final Rect getAttackBounds() {
		// attackBox is one shared instance, so the next call overwrites the returned Rect. Copy it
		// if it must outlive the frame. The frame box is relative and is shifted by the foot
		// position.
		SpriteData sd = EntityCache.getSlot(sheet);
		if (sd == null || !(sd.getBounds(attackBox, state[5], 1) || sd.getBounds(attackBox, state[5], 0)))
			return null;
		attackBox.x += getX();
		attackBox.y += getY();
		return attackBox;
	}

	/** 受击框：帧的 0 号框 */
	public final Rect getHitBounds() {
		SpriteData sd = EntityCache.getSlot(sheet);
		if (sd == null || !sd.getBounds(hitBox, state[5], 0))
			return null;
		hitBox.x += getX();
		hitBox.y += getY();
		return hitBox;
	}

	// ---- 移动 ----

	private static int stepX(int dir, int n) {
		return dir == 0 ? -n : dir == 1 ? n : 0;
	}

	private static int stepY(int dir, int n) {
		return dir == 2 ? -n : dir == 3 ? n : 0;
	}

	/** 沿当前方向走一步，撞墙或挡路的角色则不动 */
	public final void walk() {
		// Step length is the speed stat in pixels. Only the destination point is tested.
		int x = getX() + stepX(state[10], stats[1]), y = getY() + stepY(state[10], stats[1]);
		if (GameMap.isWalkable(x, y))
			setPosition(x, y);
	}

	/** 沿 dir 最多 n 格中最远的可走点（像素） */
	public final Coord getAdjacentCoord(int dir, int n) {
		Coord c = new Coord();
		c.column = getX();
		c.row = getY();
		// Stops at the first blocked tile, so the result never passes a wall. If the first tile is
		// blocked, the current position comes back unchanged.
		for (int i = 1; i <= n; i++) {
			int x = getX() + stepX(dir, i * GameConfig.tileWidth), y = getY() + stepY(dir, i * GameConfig.tileHeight);
			if (!GameMap.isWalkable(x, y))
				break;
			c.column = x;
			c.row = y;
		}
		return c;
	}

	/** 脚本移动：相对当前位置走 (dx, dy)；wait 时脚本等它走到 */
	public final void moveTo(int dx, int dy, int speed, boolean wait) {
		moveX = getX() + dx;
		moveY = getY() + dy;
		// A speed of zero or less becomes 1, so tick always makes progress.
		moveSpeed = speed > 0 ? speed : 1;
		moveWait = wait;
		setFlag(64);
		// Each waiting move adds one to ScriptRunner.pendingMoves and tick removes it on arrival.
		// Flag 64 must only be cleared there, or the count stays raised.
		if (wait)
			ScriptRunner.pendingMoves++;
	}

	/** 脚本移动的每帧一步 */
	public final void tick() {
		int dx = moveX - getX(), dy = moveY - getY();
		if (dx == 0 && dy == 0) {
			clearFlag(64);
			setAction(0);
			if (moveWait)
				ScriptRunner.pendingMoves--;
			return;
		}
		// The larger axis decides the facing, and ties go horizontal.
		int dir = Math.abs(dx) >= Math.abs(dy) ? (dx < 0 ? 0 : 1) : (dy < 0 ? 2 : 3);
		if (dir != state[10])
			setDirection(dir);
		if (getAction() != 1 && hasAction(1))
			setAction(1);
		// Each axis is clamped separately, so a diagonal covers up to speed on both axes. Example:
		// dx = 5, dy = -2, speed 3 moves (+3, -2) and faces right.
		setPosition(getX() + Math.max(-moveSpeed, Math.min(moveSpeed, dx)), getY() + Math.max(-moveSpeed, Math.min(moveSpeed, dy)));
	}

	// ---- 每帧 ----

	private boolean hasAction(int action) {
		// Types beyond the table, and actions without a row, have no animation.
		byte[][] rows = state[0] < GameTables.layoutTable.length ? GameTables.layoutTable[state[0]] : null;
		return rows != null && action < rows.length && rows[action] != null;
	}

	/** 推进动画：动画块 = layoutTable[类型][动作][方向] */
	public void preUpdate() {
		int blk = hasAction(state[4]) ? GameTables.layoutTable[state[0]][state[4]][state[10]] : -1;
		// A new block (a new action or direction) restarts the track.
		if (blk != state[11]) {
			state[11] = (short) blk;
			track.deactivate();
		}
		SpriteData sd = EntityCache.getSlot(sheet);
		if (sd != null && blk >= 0) {
			sd.advance(blk, track);
			state[5] = (short) sd.getFrame(blk, track.index);
		} else {
			// -1 means no frame. Bounds lookups use this value.
			state[5] = -1;
		}
	}

	public void update() {
		// A scripted move runs alone. There is no death check and no action hook that frame.
		if (hasFlag(64)) {
			tick();
			return;
		}
		// mode 2 still runs tickUpdate, so death is handled, but it skips the action hooks.
		if (tickUpdate() || mode == 2)
			return;
		switch (getAction()) {
		case 0:
			applyAction();
			break;
		case 1:
			resolveAction();
			break;
		case 2:
			tickCountdown();
			break;
		case 3:
			handleTouch();
			break;
		case 5:
			updateFrame();
			break;
		case 6:
			if (track.isFinished())
				returnToIdle();
			break;
		}
	}

	/** 返回 true 表示本帧已处理完：死亡动画播放中，或刚刚倒下 */
	public boolean tickUpdate() {
		if (getAction() == 8) {
			// An actor with no animation block is removed at once instead of waiting on a track
			// that never finishes.
			if (track.isFinished() || state[11] < 0)
				setFlag(32);
			return true;
		}
		if (isDead()) {
			// Removal follows on a later frame, after the death animation.
			onDefeated();
			return true;
		}
		return false;
	}

	public void applyAction() {
	}

	public void resolveAction() {
	}

	public void handleTouch() {
	}

	public void updateFrame() {
	}

	/**
	 * 剧情动画的一步。每行 8 个 short：起始帧, 结束帧, 动作, 方向, 起点 x, y, 终点 x, y；
	 * 两帧之间角色以该动作从起点走到终点。
	 */
	public final void updateScripted() {
		if (!movieTrack.active)
			return;
		short[][] rows = MovieData.rows[MoviePlayer.movieId][movieTrack.index];
		int t = MoviePlayer.frame;
		for (int i = 0; i < rows.length; i++) {
			short[] r = rows[i];
			if (t < r[0] || t > r[1])
				continue;
			// setAction is only called on a change, since each call restarts the animation.
			if (r[2] != getAction() || r[3] != state[10]) {
				setDirection(r[3]);
				setAction(r[2]);
			}
			// Keeps a one-frame row from dividing by zero.
			int span = r[1] > r[0] ? r[1] - r[0] : 1;
			// Linear between the start and end points. Example: rows 10..20 with x 0→100 give x =
			// 50 at frame 15. When several rows cover a frame, the last one wins.
			setPosition(r[4] + (r[6] - r[4]) * (t - r[0]) / span, r[5] + (r[7] - r[5]) * (t - r[0]) / span);
		}
	}

	public void render(Graphics g, int x, int y) {
		if (!isRemoved() && isVisible() && state[11] >= 0 && sheet >= 0)
			EntityCache.getSlot(sheet).drawFrame(g, state[11], track.index, x, y);
		// The popup is drawn even for removed or hidden actors, so a final damage number can
		// finish.
		popup.draw(g, x, y);
	}

	/** 角色的脚本行游标：下一次从哪一行开始检查条件 */
	public static final class ScriptState {
		public short index;
		private boolean running;
		private final Actor owner;

		ScriptState(Actor owner) {
			this.owner = owner;
		}

		public final boolean isEnabled() {
			// Blocks a second start while a script is running, and needs a condition row for this
			// slot.
			return !running && ScriptData.conditions != null && owner.getScriptId() < ScriptData.conditions.length;
		}

		public final void activate(int row) {
			running = true;
		}

		public final void finish() {
			running = false;
		}
	}

	/** 头顶飘字：伤害数字或一行提示 */
	public static final class Popup {
		private String text;
		private int timer;

		public final void showValue(int value) {
			showText(String.valueOf(value));
		}

		public final void showText(String s) {
			text = s;
			timer = 20;
		}

		public final void draw(Graphics g, int x, int y) {
			if (timer <= 0)
				return;
			g.setFont(Fonts.font);
			// Text starts 32 px above and rises one pixel per drawn frame for 20 frames. timer
			// only counts down when draw is called.
			TextRenderer.drawOutlinedString(g, text, x, y - 32 - (20 - timer), Graphics.HCENTER | Graphics.BOTTOM, 0xFFFF00, 0);
			timer--;
		}
	}
}

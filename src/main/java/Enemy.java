import javax.microedition.lcdui.Graphics;

/**
 * 敌人：看见主角（stats[21] 视野）就转向并走过去，进入攻击距离（stats[23]）就攻击，
 * 两次攻击之间休息 stats[25] 帧；stats[24] >= 0 时放出该号飞行道具，否则近身打击。
 * 按 0 键（GameManager.enemyInfoShown）时头顶显示名字和生命。
 */
public final class Enemy extends Actor {

	/**
	 * Frames left before the next attack. It only counts down while idle, since applyAction runs
	 * only in action 0.
	 */
	private int rest;

	// 看见主角（stats[21] 视野内）就转向主角，返回与主角的距离
	private int faceHero() {
		Hero hero = GameManager.hero;
		int dx = hero.getX() - getX(), dy = hero.getY() - getY();
		int dir = Math.abs(dx) >= Math.abs(dy) ? (dx < 0 ? 0 : 1) : (dy < 0 ? 2 : 3);
		// Distance is Manhattan. Outside sight the enemy keeps its facing.
		if (dir != state[10] && Math.abs(dx) + Math.abs(dy) <= stats[21])
			setDirection(dir);
		return Math.abs(dx) + Math.abs(dy);
	}

	public final void applyAction() {
		if (rest > 0)
			rest--;
		if (GameManager.hero.isDead() || isPeaceful())
			return;
		int d = faceHero();
		if (d <= stats[23]) {
			// Inside attack range but still resting, the enemy stays idle.
			if (rest <= 0) {
				setAction(5);
				rest = stats[25];
			}
		} else if (d <= stats[21]) {
			setAction(1);
		}
	}

	public final void resolveAction() {
		int d = faceHero();
		// Walking stops once in attack range, or when the hero leaves sight.
		if (d <= stats[23] || d > stats[21])
			setAction(0);
		else
			walk();
	}

	public final void updateFrame() {
		if (track.isTriggered(2)) {
			if (stats[24] >= 0)
				ActorList.spawnShot(stats[24], this, GameManager.hero.getX(), GameManager.hero.getY());
			else
				AttackResolver.tryAttack(this);
		}
		if (track.isFinished())
			setAction(0);
	}

	public final void render(Graphics g, int x, int y) {
		super.render(g, x, y);
		if (GameManager.enemyInfoShown && !isRemoved()) {
			g.setFont(Fonts.font);
			TextRenderer.drawOutlinedString(g, TextTables.getEntityName(stats[2]) + " " + stats[4] + "/" + stats[5], x, y - 20,
					Graphics.HCENTER | Graphics.BOTTOM, 0xFFFFFF, 0);
		}
	}
}

/*
 * Player-controlled actor whose fields and inner StateMachine drive movement, melee combos, spells
 * and levelling. Each tickUpdate decays the combo windows and attack cooldown, then the
 * StateMachine turns this frame's keys into nextCommand and nextDirection, which applyAction and
 * resolveAction map to action codes. Actions 9 to 13 are then advanced by per-action update
 * methods that read track triggers and spawn shots chosen from shotTypes by attackKind. Stats live
 * in a short array that recalculateStats derives from level, allocated points, equipped items and
 * skill levels, while the experience methods raise the level. The constructor resets the shared
 * ItemSlots, Inventory and QuickBar state.
 */
import javax.microedition.lcdui.Graphics;

public final class Hero extends Actor {

	/**
	 * Both windows are set to 10 when a combo hit finishes and drop by one per tick, never below
	 * 0; while one is positive, an attack press can chain to the next hit.
	 */
	public int secondHitWindow = 0;
	public int thirdHitWindow = 0;

	public Animation sprite = null;
	public Animation criticalEffect = null;
	/**
	 * Ticks left in action 2; tickCountdown applies effect damage whenever it is a multiple of 14
	 * and ends the action once it goes below zero.
	 */
	public int countdown = 0;

	/**
	 * Indexed by attackKind 0 to 4, so kind 3 spawns 182; every value is in the 180 to 187 range
	 * that EntityFactory builds as a Sprite.
	 */
	public static final short[] shotTypes = { 180, 181, 184, 182, 183 };

	public StateMachine stateMachine;

	/**
	 * Set by startAttack and used as the shotTypes index, so it must stay within 0 to 4.
	 */
	public byte attackKind = 0x0;

	public Hero() {
		super();
		stats = GameTables.copyProperties(0);

		stateMachine = new StateMachine(this);

		// Creating a Hero clears the shared slots, pack and quick bar, so equipment held by any
		// earlier hero is discarded.
		resetItemState();
	}

	private static void resetItemState() {
		ItemSlots.clearAll();
		Inventory.resetAll();
		QuickBar.init();
	}

	@Override
	public final void loadState(short[] s) {
		state = s;

		// A negative sheet skips onActivate.
		byte sheet = GameTables.getSheet(state[0]);

		setSheet(sheet);

		if (sheet >= 0)
			onActivate();

		track.deactivate();

		resetAfterLoad();

		// During travel the loaded position and facing are replaced by the ValueStore target.
		if (GameManager.phase == GameManager.PHASE_TRAVEL) {
			setPosition(ValueStore.targetX, ValueStore.targetY);
			setDirection(ValueStore.targetDirection);
		}

		// Derived stats depend on the equipped slots, so they are rebuilt after the state array is
		// replaced.
		recalculateStats();
	}

	@Override
	public final void resetAfterLoad() {
		super.resetAfterLoad();

		updatePeaceful();
	}


	public final void setPeaceful() {
		setFlag(128);
	}

	private void clearPeaceful() {
		clearFlag(128);
	}

	// no attacks while the scene is peaceful
	public final void updatePeaceful() {
		// Peaceful mode follows SceneState on every resetAfterLoad; flag 128 is what isPeaceful
		// checks in the StateMachine.
		if (SceneState.peaceful)
			setPeaceful();
		else
			clearPeaceful();
	}


	@Override
	public final void appear() {
		// Fills values 4 and 6 to the maxima in 5 and 7 that recalculateStats computes.
		stats[4] = stats[5];
		stats[6] = stats[7];
		setFlag(2);
		setFlag(4);
		setFlag(1);
	}

	public final void addAttributePoints(int value) {
		// Clamped to 0 through 30000 before the short cast; for example 29990 plus 50 stores
		// 30000, and 3 minus 10 stores 0.
		int result = stats[25] + value;

		result = result < 0 ? 0 : result;
		result = result >= 30000 ? 30000 : result;

		stats[25] = (short) result;
	}

	public final void addSkillPoints(int value) {

		int result = stats[24] + value;

		result = result < 0 ? 0 : result;
		result = result >= 30000 ? 30000 : result;

		stats[24] = (short) result;

	}

	public final void recalculateStats() {
		short currentLevel = stats[0];

		// Sums attributeBonuses over every equipped slot, skipping slots holding -1; each item's
		// array needs at least 15 entries.
		short[] bonus = new short[15];

		for (int slot = 0; slot < ItemSlots.slots.length; slot++) {
			int id;
			if ((id = ItemSlots.slots[slot]) >= 0) {
				short[] item = ItemCatalog.loadItem(id).attributeBonuses;
				for (int i = 0; i < bonus.length; i++) {
					bonus[i] += item[i];
				}
			}
		}

		int count;

		// Stats 20 to 22 are allocated points 26 to 28 plus item bonuses 7 to 9; they are computed
		// first because 5, 7, 8 and 9 read them, and the level terms multiplied by 0 add nothing.
		count = 0 + 0 * currentLevel + stats[26] + bonus[7];
		stats[20] = (short) count;

		count = 0 + 0 * currentLevel + stats[27] + bonus[8];
		stats[21] = (short) count;

		count = 0 + 0 * currentLevel + stats[28] + bonus[9];
		stats[22] = (short) count;

		// Example at level 3 with stats[22] of 4 and no bonus: stats[5] is 50 + 90 + 20 = 160, and
		// stats[7] is 50 + 60 + 20 = 130.
		count = 50 + 30 * currentLevel + (stats[22] * 5 + bonus[0]);
		stats[5] = (short) count;

		count = 50 + 20 * currentLevel + (stats[22] * 5 + bonus[1]);
		stats[7] = (short) count;

		// Defence and attack also take skill 0's defence and attack values, which use the skill 29
		// level.
		count = 1 + 0 * currentLevel + (stats[20] * 2 + bonus[14]) + getArcheryDefense();
		stats[9] = (short) count;

		count = 6 + 1 * currentLevel + (stats[21] * 1 + bonus[13]) + getArcheryAttack();
		stats[8] = (short) count;

		count = 1 + 0 * currentLevel + bonus[10];
		stats[12] = (short) count;

		count = 1 + 0 * currentLevel + bonus[11];
		stats[13] = (short) count;

		count = 1 + 0 * currentLevel + (stats[20] * 0 + bonus[12]) + getArcheryCritical();
		stats[14] = (short) count;

		count = 0 + 0 * currentLevel + bonus[2];
		stats[15] = (short) count;

		count = 0 + 0 * currentLevel + bonus[3];
		stats[16] = (short) count;

		count = 0 + 0 * currentLevel + bonus[4];
		stats[17] = (short) count;

		count = 0 + 0 * currentLevel + bonus[5];
		stats[18] = (short) count;

		count = 0 + 0 * currentLevel + bonus[6];
		stats[19] = (short) count;
	}

	private static short xpForLevel(int level) {
		// Example: level 1 needs 14 × 7 = 98, level 2 needs 18 × 8 = 144.
		return (short) ((10 + level * 4) * (6 + level));
	}

	public final void levelUp() {
		// +1 level
		stats[0]++;
		// stats[23] is the experience needed for the next level, taken from the new level.
		stats[23] = xpForLevel(stats[0]);
		recalculateStats();

		// Each level grants one attribute point in 25 and one skill point in 24, then refills
		// values 4 and 6.
		stats[25]++;
		stats[24]++;

		stats[4] = stats[5];
		stats[6] = stats[7];
	}

	// adds experience; may open a panel instead when the gained levels trigger an event
	public final void gainExperience(int exp) {

		// Runs only when the gain reaches the threshold; it simulates the level-ups without
		// touching stats to find the resulting level, held in totalLevelsGained.
		if (stats[10] + exp >= stats[23]) {
			short startLevel;
			int totalLevelsGained = startLevel = stats[0];
			int xpRemaining = stats[10] + exp;

			short xpNeeded = stats[23];

			// Example: level 1 with 90 experience, a threshold of 98 and a gain of 20: 110 minus
			// 98 leaves 12, which is below xpForLevel(1) of 98, so the loop ends at level 2.
			while (xpRemaining >= xpNeeded) {
				xpRemaining -= xpNeeded  /* consume XP for current level */;
				xpNeeded = xpForLevel(totalLevelsGained);
				totalLevelsGained++;
			}

			// If the roll succeeds, a service panel opens and the experience is not added.
			if (RandomRoll.rollEvent(startLevel, totalLevelsGained)) {
				ShopPanel.openService(9);
				return;
			}
		}

		// Several levels can be gained in one call; each pass repeats levelUp's steps and also
		// calls onLevelGained.
		stats[10] += exp;
		while (stats[10] >= stats[23]) {
			stats[10] -= stats[23];
			stats[0]++;
			stats[23] = xpForLevel(stats[0]);
			recalculateStats();
			stats[25]++;
			stats[24]++;
			stats[4] = stats[5];
			stats[6] = stats[7];
			onLevelGained();
		}
	}


	@Override
	public final void onActivate() {
		super.onActivate();
	}


	@Override
	public final void render(Graphics g, int x, int y) {

		// Flag 32 skips all drawing.
		if (hasFlag(32))
			return;

		if (sprite == null)
			sprite = new Animation(1, 33, -1);

		sprite.draw(g, x, y);
		super.render(g, x, y);

		// The cooldown number is drawn at fixed coordinates, not relative to x and y.
		if (attackCooldown > 0)
			TextRenderer.drawNumber(g, attackCooldown, 0x0A, 35);

		if (criticalEffect != null && !criticalEffect.isFinished()) {
			criticalEffect.draw(g, x + 10, y - 40);
		}
	}

	public final void playCritical() {
		if (criticalEffect == null)
			criticalEffect = new Animation(125, 0, 1);
		criticalEffect.play();
	}

	@Override
	public final boolean tickUpdate() {

		secondHitWindow--;
		thirdHitWindow--;

		secondHitWindow = (secondHitWindow < 0) ? 0 : secondHitWindow;
		thirdHitWindow = (thirdHitWindow < 0) ? 0 : thirdHitWindow;

		attackCooldown--;
		if (attackCooldown <= 0)
			attackCooldown = 0;

		// dispatch runs before super.tickUpdate, so the command fields are current for that call;
		// if the base returns true, the tick ends before the action 9 to 13 updates.
		updateSprite();
		stateMachine.dispatch();

		if (super.tickUpdate()) {
			return true;
		}

		switch (getAction()) {
		case 9:
			updateSecondHit();
			break;
		case 10:
			updateThirdHit();
			break;
		case 11:
			updateIceMagic();
			break;
		case 12:
			updateFireMagic();
			break;
		case 13:
			updateDash();
			break;
		}

		return false;
	}


	// apply the chosen command
	@Override
	public final void applyAction() {
		// update the direction
		if (stateMachine.nextDirection != -1 && stateMachine.nextDirection != getDirection())
			setDirection(stateMachine.nextDirection);

		// Command codes come from StateMachine: 1 walk, 2 melee, 4 and 5 spells as attack kinds 3
		// and 4, 6 action 3, 7 dash.
		switch (stateMachine.nextCommand) {
		case -1:
			return;
		case 1:
			setAction(1);
			return;
		case 2:
			// A melee press in a peaceful scene is dropped; the second-hit window is checked
			// before the third, and a failed 80% roll starts nothing this tick.
			if (SceneState.peaceful)
				return;

			if (secondHitWindow > 0) {
				if (GameUtil.rollPercent(80))
					startAttack(1);
				return;
			} else if (thirdHitWindow > 0) {
				if (GameUtil.rollPercent(80))
					startAttack(2);
				return;
			}

			startAttack(0);

			return;
		case 4:
			startAttack(3);
			return;
		case 5:
			startAttack(4);
			return;
		case 6:
			setAction(3);
			return;
		case 7:
			startDash();
			break;
		}
	}

	// apply the chosen command, else advance the action
	@Override
	public final void resolveAction() {

		if (stateMachine.nextDirection != -1 && stateMachine.nextDirection != getDirection())
			setDirection(stateMachine.nextDirection);

		// Only -1, which goes idle, and 6 change the action; every other command keeps walking.
		switch (stateMachine.nextCommand) {
		case -1:
			setAction(0);
			return;
		case 6:
			setAction(3);
			return;
		}

		walk();
	}

	// enter state 2 with the given countdown
	@Override
	public final void startCountdown(int duration) {
		countdown = duration;
		setAction(2);
	}

	// countdown of the actions
	@Override
	public final void tickCountdown() {

		if (countdown >= 0) {

			// The check runs before the decrement, so a duration of 28 applies damage at 28, 14
			// and 0, then ends the action on the next call.
			if (countdown % 14 == 0) {

				// effectDamage is negated into restoreHealth, and a nonzero change is shown as a
				// positive number.
				int damage = restoreHealth(-effectDamage);
				if (damage != 0)
					popup.showValue(Math.abs(damage));

			}

			countdown--;

		} else {
			setAction(0);
		}
	}


	@Override
	public final void handleTouch() {
		// Trigger 6 moves the hero seven cells in the facing direction and redraws both the view
		// and the tile buffer around the new cell.
		if (track.isTriggered(6)) {
			Coord c = getAdjacentCoord(getDirection(), 7);
			setPosition(c.column, c.row);
			ViewController.refresh();
			TileBufferRenderer.updateBuffer(c.column, c.row, true);
		}
		if (track.isFinished()) {
			returnToIdle();
		}
	}

	/**
	 * Kind 0 is cancelled to idle while attackCooldown is positive, returning before attackKind is
	 * stored.
	 */
	private void startAttack(int kind) {
		switch (kind) {
		case 0:
			this.setAction(5);
			if (attackCooldown > 0) {
				returnToIdle();
				return;
			}
			break;
		case 1:
			this.setAction(9);
			break;
		case 2:
			this.setAction(10);
			break;
		case 3:
			this.setAction(11);
			break;
		case 4:
			this.setAction(12);
			break;
		default:
			break;
		}
		this.attackKind = (byte) kind;
	}

	// spawn the attack sprite, then chain or finish
	@Override
	public final void updateFrame() {

		// spawn
		if (track.isTriggered(2)) {

			int x = getX(), y = getY();

			// The shot spawns 12 pixels to the side and 16 up for directions 0 and 1, 32 up for
			// direction 2, and at the hero for direction 3.
			switch (getDirection()) {

			case 0:
				x -= 12;
				y -= 16;
				break;
			case 1:
				x += 12;
				y -= 16;
				break;
			case 2:
				y -= 32;
				break;
			case 3:
				y += 0;
				break;
			}

			ActorList.spawnShot(shotTypes[attackKind], this, x, y);

		}

		// When the first hit ends, RandomRoll.check(5) may chain directly into the second hit; the
		// window opens for 10 ticks, and the 45-tick cooldown is skipped when check(6) passes.
		if (track.isFinished()) {

			if (RandomRoll.check(5)) {
				startAttack(1);
			} else {
				setAction(0);
			}

			secondHitWindow = 10;
			attackCooldown = RandomRoll.check(6) ? 0 : 45;
		}
	}

	public final void startSpecial() {
		setAction(6);
		// The banner is created on first use; updateSpecial reads it, so startSpecial must run
		// first.
		if (banner == null)
			banner = new Animation(125, 1, 1);
		banner.play();
	}

	public final void updateSpecial() {
		if (banner.isFinished())
			returnToIdle();
	}

	private void updateSecondHit() {
		// spawn
		if (track.isTriggered(2)) {

			int x = getX(), y = getY();

			switch (getDirection()) {

			case 0:
				x -= 12;
				y -= 16;
				break;
			case 1:
				x += 12;
				y -= 16;
				break;
			case 2:
				y -= 32;
				break;
			case 3:
				y += 0;
				break;
			}

			ActorList.spawnShot(shotTypes[attackKind], this, x, y);

		}

		// Chains into the third hit like the first hit does, but only opens the third window and
		// leaves the cooldown unchanged.
		if (track.isFinished()) {
			if (RandomRoll.check(5)) {
				startAttack(2);
			} else {
				setAction(0);
			}

			thirdHitWindow = 10;
		}
	}

	private void updateThirdHit() {
		if (track.isTriggered(5)) {
			int x = getX(), y = getY();
			int dir = getDirection();
			// Spawns four shots stepping away in the facing direction; facing 1 from x 100 gives x
			// 130, 160, 190 and 220.
			for (int i = 0; i < 4; i++) {
				switch (dir) {
				case 0:
					x -= 30;
					break;
				case 1:
					x += 30;
					break;
				case 2:
					y -= 32;
					break;
				case 3:
					y += 30;
					break;
				default:
					break;
				}
				ActorList.spawnShot(shotTypes[attackKind], this, x, y);
			}
		}
		if (track.isFinished()) {
			setAction(0);
		}
	}

	private void updateIceMagic() {
		// The ice shot appears once, at the hero, when the track ends; the fire shot instead
		// appears on trigger 5.
		if (track.isFinished()) {
			int x = getX(), y = getY();
			ActorList.spawnShot(shotTypes[attackKind], this, x, y);
			setAction(0);
		}
	}

	private void updateFireMagic() {
		if (track.isTriggered(5)) {
			int x = getX(), y = getY();
			ActorList.spawnShot(shotTypes[attackKind], this, x, y);
		}
		if (track.isFinished()) {
			setAction(0);
		}
	}

	private void startDash() {
		setAction(13);
	}

	private void updateDash() {
		if (track.isTriggered(2)) {
			// Trigger 2 moves the hero two cells in the facing direction.
			Coord c = getAdjacentCoord(getDirection(), 2);
			setPosition(c.column, c.row);
			ViewController.refresh();
		}
		if (track.isFinished()) {
			returnToIdle();
		}
	}


	public final int getSkillLevel(int skill) {
		// Skills 0 to 2 read stats 29 to 31, and any other number falls back to stat 0;
		// getSkillCost(3) is therefore priced by the hero's level.
		switch (skill) {
		default:
			return getStat(0);
		case 0:
		case 1:
		case 2:
			return stats[29 + skill];
		}
	}

	public final void raiseSkill(int skill) {
		// Only skills 0 to 2 map onto the skill-level stats read by getSkillLevel.
		stats[29 + skill]++;
		recalculateStats();
	}


	public final int getSkillCost(int n) {
		return SkillDescriptions.getMagicCost(n, getSkillLevel(n));
	}

	private int getSkillAttack(int n) {
		return SkillDescriptions.getAttack(n, getSkillLevel(n));
	}

	private int getArcheryAttack() {
		return getSkillAttack(0);
	}

	public final int getIceAttack() {
		return getSkillAttack(1);
	}

	public final int getFireAttack() {
		return getSkillAttack(2);
	}

	private int getArcheryCritical() {
		return SkillDescriptions.getCritical(getSkillLevel(0));
	}

	private int getArcheryDefense() {
		return SkillDescriptions.getDefense(getSkillLevel(0));
	}


	/**
	 * Both fields are reset to -1 at each dispatch, and -1 means no command or no turn this frame.
	 */
	private static class StateMachine {

		public int nextCommand;
		public int nextDirection;

		final Hero owner;

		StateMachine(Hero element) {
			owner = element;
		}

		// pick the next command from the keys, by current state
		public final void dispatch() {
			nextCommand = -1;
			nextDirection = -1;

			// During actions 3 to 7 and 9 to 13 only the global keys are read, so movement and
			// attacks wait until the action ends; any other action code reads nothing.
			switch (owner.getAction()) {
			case 0:
				decideIdle();
				return;
			case 1:
				decideWalking();
				return;
			case 2:
				decideCountdown();
				return;
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
				processGlobalKeys();
				break;
			}
		}

		private void decideIdle() {

			// The priority order is attack, double-tap dash, held walk, a single press that only
			// turns, then the skill keys; key bits 1, 2, 4 and 8 map to directions 2, 3, 0 and 1.
			if (KeyState.isPressedThisFrame(16384)) {
				if (!owner.isPeaceful()) {
					nextCommand = 2;
					nextDirection = owner.getDirection();
				}
			} else if (KeyState.isDoubleTapped(1)) {
				nextCommand = 7;
				nextDirection = 2;
			} else if (KeyState.isDoubleTapped(2)) {
				nextCommand = 7;
				nextDirection = 3;
			} else if (KeyState.isDoubleTapped(4)) {
				nextCommand = 7;
				nextDirection = 0;
			} else if (KeyState.isDoubleTapped(8)) {
				nextCommand = 7;
				nextDirection = 1;
			} else if (KeyState.isHeld(1)) {
				nextCommand = 1;
				nextDirection = 2;
			} else if (KeyState.isHeld(2)) {
				nextCommand = 1;
				nextDirection = 3;
			} else if (KeyState.isHeld(4)) {
				nextCommand = 1;
				nextDirection = 0;
			} else if (KeyState.isHeld(8)) {
				nextCommand = 1;
				nextDirection = 1;
			} else if (KeyState.isPressedThisFrame(1)) {
				nextDirection = 2;
			} else if (KeyState.isPressedThisFrame(2)) {
				nextDirection = 3;
			} else if (KeyState.isPressedThisFrame(4)) {
				nextDirection = 0;
			} else if (KeyState.isPressedThisFrame(8)) {
				nextDirection = 1;
			} else if (KeyState.isPressedThisFrame(32)) {
				// skill use
				if (!owner.isPeaceful()) {
					// Mana is spent and the quick-bar cooldown started when the command is chosen;
					// when mana is short, the HUD flashes and no command is issued.
					if (QuickBar.isReady(0)) {
						int mana = owner.getStat(6);
						int cost = owner.getSkillCost(1);

						if (mana >= cost) {
							nextCommand = 4;
							nextDirection = owner.getDirection();
							owner.restoreMagic(-cost);
							QuickBar.startCooldown(0);
						} else {
							HudBars.triggerFlash();
						}
					}
				}
			} else if (KeyState.isPressedThisFrame(64) && QuickBar.isReady(1)) {

				if (!owner.isPeaceful()) {
					int mana = owner.getStat(6);
					int cost = owner.getSkillCost(2);

					if (mana >= cost) {
						nextCommand = 5;
						nextDirection = owner.getDirection();
						owner.restoreMagic(-cost);
						QuickBar.startCooldown(1);
					} else {
						HudBars.triggerFlash();
					}
				}
			} else if (KeyState.isPressedThisFrame(1024) && QuickBar.isReady(2)) {
				// no isPeaceful() check for this skill
				int mana = owner.getStat(6);
				int cost = owner.getSkillCost(3);

				if (mana >= cost) {
					nextCommand = 6;
					nextDirection = owner.getDirection();
					owner.restoreMagic(-cost);
					QuickBar.startCooldown(2);
				} else {
					HudBars.triggerFlash();
				}

			}

			processGlobalKeys();
		}

		private void decideWalking() {
			// This attack press is not checked against isPeaceful, but applyAction still drops it
			// in a peaceful scene.
			if (KeyState.isPressedThisFrame(16384)) {
				nextCommand = 2;
				nextDirection = owner.getDirection();
			} else if (KeyState.isHeld(1)) {
				nextCommand = 1;
				nextDirection = 2;
			} else if (KeyState.isHeld(2)) {
				nextCommand = 1;
				nextDirection = 3;
			} else if (KeyState.isHeld(4)) {
				nextCommand = 1;
				nextDirection = 0;
			} else if (KeyState.isHeld(8)) {
				nextCommand = 1;
				nextDirection = 1;
			} else if (KeyState.isPressedThisFrame(1024) && QuickBar.isReady(2)) {
				// A mana shortage here issues nothing and, unlike idle, does not flash the HUD.
				if (!owner.isPeaceful() && owner.getStat(6) >= owner.getSkillCost(3)) {
					nextCommand = 6;
					nextDirection = owner.getDirection();
					owner.restoreMagic(-owner.getSkillCost(3));
					QuickBar.startCooldown(2);
				}
			}

			processGlobalKeys();
		}


		private void decideCountdown() {

			// Only turning and the action-6 skill can be chosen in this state.
			if (KeyState.isPressedThisFrame(1)) {
				nextDirection = 2;
			} else if (KeyState.isPressedThisFrame(2)) {
				nextDirection = 3;
			} else if (KeyState.isPressedThisFrame(4)) {
				nextDirection = 0;
			} else if (KeyState.isPressedThisFrame(8)) {
				nextDirection = 1;
			} else if (KeyState.isPressedThisFrame(1024) && QuickBar.isReady(2) && !owner.isPeaceful()) {
				nextCommand = 6;
				nextDirection = owner.getDirection();
			}

			processGlobalKeys();

		}


		private static void processGlobalKeys() {
			// At most one global key is handled per frame, in this order; key 2048 flips the quick
			// bar and the minimap together.
			if (KeyState.isPressedThisFrame(256)) {
				QuickBar.useItem(3);
			} else if (KeyState.isPressedThisFrame(512)) {
				QuickBar.useItem(4);
			} else if (KeyState.isPressedThisFrame(16)) {
				GameManager.enemyInfoShown = !GameManager.enemyInfoShown;
			} else if (KeyState.isPressedThisFrame(2048)) {
				GameManager.quickBarShown = !GameManager.quickBarShown;
				GameManager.minimapShown = !GameManager.minimapShown;
			}
		}

	}

}

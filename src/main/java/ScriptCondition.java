/**
 * Decides which script of an actor runs next. Each condition row holds a trigger type, a test
 * count and encoded tests. findValidAction walks the rows from actor.script.index, and a row fires
 * only if checkTriggerType and then every test in checkConditions pass. Checking has side effects:
 * trigger 1 shows or hides the hero's talk hint, and test 10 consumes the menu selection.
 */
public final class ScriptCondition {
	public static int findValidAction(Actor actor) {
		if (!actor.script.isEnabled())
			return -1;
		int scriptCount = ScriptData.getScriptCount(actor.getScriptId());
		// An index left past the end by an earlier failed pass restarts at the first script.
		if (actor.script.index >= scriptCount)
			actor.script.index = 0;
		while (actor.script.index < scriptCount) {
			if (checkTriggerType(actor) && checkConditions(actor))
				return actor.script.index++;
			actor.script.index++;
		}
		// A failed pass leaves the index at scriptCount, which the next call resets to 0.
		return -1;
	}

	private static boolean checkTriggerType(Actor actor) {
		switch (ScriptData.conditions[actor.getScriptId()][actor.script.index][0]) {
			// Trigger 0 needs the hero near the actor; 1 also needs key 16384 pressed this frame;
			// 2 needs this actor dead; 3 needs the hero dead. Type 4 and any unknown type always
			// pass.
			case 0:
				if (actor.isNear(GameManager.hero)) {
					System.out.println(new StringBuffer("DEBUG >>　script precondition:主角靠近NPC").toString());
					return true;
				}
				return false;
			case 1:
				if (actor.isNear(GameManager.hero)) {
					GameManager.hero.showTalkHint();
					// 按确定键对白时
					if (KeyState.isPressedThisFrame(16384)) {
						System.out.println(new StringBuffer("DEBUG >>　script precondition:玩家对此对象说话时").toString());
						return true;
					}
				} else
					GameManager.hero.hideTalkHint();
				return false;
			case 2:
				if (!actor.isDead())
					return false;
				System.out.println(new StringBuffer("DEBUG >>　script precondition:当玩家战斗获胜时, actorID=").append((actor.state[1])).toString());
				return true;
			case 3:
				// 当英雄死亡
				if (GameManager.hero.isDead()) {
					System.out.println(new StringBuffer("DEBUG >>　script precondition:英雄死亡").toString());
					return true;
				}
				return false;
			// 无条件执行
			case 4:
				return true;
		}
		return true;
	}

	private static boolean checkConditions(Actor actor) {
		boolean ok = true;
		short[] script = ScriptData.conditions[actor.getScriptId()][actor.script.index];
		short opCount = script[1];
		// Tests are read in order after the count and stop at the first failure. Each opcode is
		// followed by its own operands, so j must advance past exactly those.
		for (int i = 0, j = 2; i < opCount && ok; i++) {
			Actor target;
			switch (script[j++]) {
				case 5: {
					// this condition stores the expected value before the operator
					short expectedValue = script[j++];
					short operator = script[j++];
					// For example, operands 3 then 1 pass when StoryProgress.progress >= 3.
					ok = compareValues(StoryProgress.progress, operator, expectedValue);
					break;
				}
				case 6: {
					// Tests 6 and 7 fail outright for non-combatants without reading their
					// operands; the loop then stops because ok is false.
					if (!EntityFactory.isCombatant(actor.getType())) {
						ok = false;
						break;
					}
					short memberIndex = script[j++];
					short operator = script[j++];
					int expectedValue = script[j++];
					// memberIndex indexes the actor's state array, while test 7 indexes its stats
					// array, so each must be in range for its array.
					ok = compareValues(actor.state[memberIndex], operator, expectedValue);
					break;
				}
				case 7: {
					if (!EntityFactory.isCombatant(actor.getType())) {
						ok = false;
						break;
					}
					short index = script[j++];
					short operator = script[j++];
					int expectedValue = script[j++];
					ok = compareValues(actor.stats[index], operator, expectedValue);
					break;
				}
				case 8: {
					short itemId = script[j++];
					short operator = script[j++];
					int expectedValue = script[j++];
					int currentValue = Inventory.getCountOf(itemId);
					ok = compareValues(currentValue, operator, expectedValue);
					break;
				}
				case 9: {
					short indexId = script[j++];
					short operator = script[j++];
					int expectedValue = script[j++];
					int currentValue = ValueStore.getValue(indexId);
					ok = compareValues(currentValue, operator, expectedValue);
					break;
				}
				case 10:
					short value = script[j++];
					// A matching selection is reset to -1, so one choice satisfies this test only
					// once.
					if (ok = MenuList.selected == value) MenuList.selected = -1;
					break;
				case 11:
					short key = script[j++];
					// The operand is an index from 0 to 12 into keyMasks, not a mask itself.
					ok = isKeyPressed(key);
					break;
				case 12: {
					short targetId = script[j++];
					short screenX1 = script[j++];
					short screenY1 = script[j++];
					short screenX2 = script[j++];
					short screenY2 = script[j++];
					// A negative id tests the scripted actor itself; otherwise the actor in that
					// slot is tested, and an empty slot fails.
					target = targetId < 0 ? actor : ActorList.findActor(targetId);
					ok = target != null &&
									 GameUtil.pointInRect(target.getX(), target.getY(), screenX1, screenY1, screenX2, screenY2);
					break;
				}
			}
		}
		return ok;
	}

	private static boolean compareValues(int left, int type, int right) {
		switch (type) {
			// Operator codes 0 to 5 mean >, >=, ==, <=, <, !=; any other code fails.
			case 0:
				return left > right;
			case 1:
				return left >= right;
			case 2:
				return left == right;
			case 3:
				return left <= right;
			case 4:
				return left < right;
			case 5:
				return left != right;
		}
	return false;
	}

	private static int[] keyMasks = new int[] {
		0x10, 0x20, 0x01, 0x40, 0x4, 0x80, 0x8, 0x100, 0x2, 0x200, 0x400, 0x1000, 0x2000
	}; // KEY MASK
	private static boolean isKeyPressed(int i) {
		return KeyState.isPressedThisFrame(keyMasks[i]);
	}
}

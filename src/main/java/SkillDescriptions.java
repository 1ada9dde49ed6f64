/**
 * Static text and per-level numbers for four skills, indexed 0 to 3. getDescription pulls attack,
 * defense, critical and magic cost for a level and for the next level from the formula methods,
 * and joins them into one string with '&' between its sections.
 */
public final class SkillDescriptions {
    public static final String[] names = { "箭术", "冰爆", "烈焰", "闪烁" };
    public static final String[] descriptions = { "研习箭术,增强攻击防御。", "在四周召唤出冰山。",
            "释放强大的火焰。" };

    public static final String getSummary(int skillId) {
        return descriptions[skillId];
    }

    /**
     * Level 2 of skill 1 reads attack 22 and cost 35, then next-level attack 28 and cost 40; skill
     * ids other than 0, 1 and 2 fall to the default text, which shows only magic cost.
     */
    public static final String getDescription(int skillId, int level) {
        int atk1 = getAttack(skillId, level);
        int atk2 = getAttack(skillId, level + 1);
        int cost1 = getMagicCost(skillId, level);
        int cost2 = getMagicCost(skillId, level + 1);

        switch (skillId) {
        case 0:
            int critDmg1 = getCritical(level);
            int critDmg2 = getCritical(level + 1);
            int def1 = getDefense(level);
            int def2 = getDefense(level + 1);
            return (new StringBuffer( "研习箭术。&攻击+" ))
                    .append(atk1).append("防御+")
                    .append(def1).append("暴击+").append(critDmg1)
                    .append("&下一等级：攻击+").append(atk2).append("防御+")
                    .append(def2).append("暴击+")
                    .append(critDmg2).toString();
        case 1:
            return (new StringBuffer( "在四周召唤出冰山。&攻击+" )).append(atk1).append("消耗魔法")
                    .append(cost1).append("&(下一等级：攻击+")
                    .append(atk2).append("消耗魔法+").append(cost2)
                    .append(")").toString();
        case 2:
            return (new StringBuffer( "释放强大的火焰。&攻击+"))
                    .append(atk1).append("消耗魔法").append(cost1)
                    .append("&(下一等级：攻击+").append(atk2)
                    .append("消耗魔法+")
                    .append(cost2).append(")").toString();
        default:
            return (new StringBuffer( "传送一段距离。消耗魔法" ))
                    .append(cost1)
                    .append("(下一等级：消耗魔法+")
                    .append(cost2).append(")").toString();
        }
    }

    /**
     * Attack is linear in level for each skill; for example, skill 2 at level 3 gives 12 + 21 =
     * 33, and unknown ids give a flat 10.
     */
    public static final int getAttack(int skillId, int level) {
        switch (skillId) {
        case 0:
            return 1 + level * 1;
        case 1:
            return 10 + level * 6;
        case 2:
            return 12 + level * 7;
        case 3:
            return 0;
        default:
            return 10;
        }
    }

    /**
     * The critical bonus equals the level and defense is one more than the level, for every skill;
     * only skill 0's text shows them.
     */
    public static final int getCritical(int level) {
        return level;

    }

    public static final int getDefense(int level) {
        return 1 + level * 1;
    }

    /**
     * Skill 0 always costs 0; unknown ids cost 100.
     */
    public static final int getMagicCost(int skillId, int level) {
        switch (skillId) {
        case 0:
            return 0 + level * 0;
        case 1:
            return 25 + level * 5;
        case 2:
            return 30 + level * 6;
        case 3:
            return 20 + level * 1;
        default:
            return 100;
        }
    }

}

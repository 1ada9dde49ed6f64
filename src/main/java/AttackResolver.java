public final class AttackResolver {
   public static int targetCount = 0;
   public static Actor[] targets = new Actor[5];

   public static boolean tryAttack(Actor attacker) {
      try {
         // Anything other than the Hero or a Sprite it fired is treated as enemy-side and can only
         // hit the hero; the hero side may hit up to five enemies at once.
         if (!(attacker instanceof Hero) && (!(attacker instanceof Sprite) || !((Sprite)attacker).fromHero)) {
            if (!reachesHero(attacker)) {
               return false;
            } else {
               return resolveHit(attacker, GameManager.hero);
            }
         } else {
            if (!collectTargets(attacker)) {
               return false;
            }

            for(int i = 0; i < targetCount; ++i) {
               resolveHit(attacker, targets[i]);
            }

            return true;
         }
      } catch (Exception e) {
         return false;
      }
   }

   private static boolean reachesHero(Actor attacker) {
      return GameUtil.rectsIntersect(attacker.getAttackBounds(), GameManager.hero.getHitBounds());
   }

   private static boolean collectTargets(Actor attacker) {
      Rect bounds = attacker.getAttackBounds();
      targetCount = 0;

      for(int i = 0; i < GameManager.roleCount; ++i) {
         Actor role;
         if ((role = GameManager.getRole(GameManager.roleIds[i])) != null && EntityFactory.isEnemy(role.getType()) && !role.isDead() && role.isVisible() && role.isTargetable() && GameUtil.rectsIntersect(bounds, role.getHitBounds())) {
            // A sixth overlapping enemy ends the scan, so only the first five in role order are
            // hit.
            if (targetCount >= 5) {
               return true;
            }

            // Entries past targetCount keep old actors from earlier calls; only the first
            // targetCount are valid.
            targets[targetCount++] = role;
         }
      }

      return targetCount > 0;
   }

   private static boolean resolveHit(Actor attacker, Actor target) {
      if (target.isImmune()) {
         return false;
      } else {
         int amount = calcDamage(attacker.getAttack(), target.getStat(9));
         target.restoreHealth(-amount);
         if (amount > 0) {
            target.popup.showValue(amount);
            if (target.isDead()) {
               target.onDefeated();
               if (attacker instanceof Sprite && ((Sprite)attacker).fromHero) {
                  // Only a kill by a hero-owned Sprite gives experience and gold.
                  amount = target.getStat(10) * RandomRoll.nextGoldMultiplier();
                  GameManager.hero.gainExperience(amount);
                  amount = target.getLevel() * RandomRoll.nextGoldBonus();
                  GameManager.hero.addGold(amount);
                  GameManager.hero.popup.showText("金币+" + amount);
               }

               return true;
            }

            // While the hero holds item 11 or 12, hits on the hero cause no struck reaction and no
            // element effect.
            if (target instanceof Hero && (GameManager.hero.hasItem(11) || GameManager.hero.hasItem(12))) {
               return true;
            }

            target.onStruck();
            int effect = 0;
            int power = 0;
            amount = 0;
            int slot = 0;
            if (attacker instanceof Enemy) {
               // use the first slot in which the attacker has a positive value
               for(int i = 0; i < 5; ++i) {
                  if ((power = attacker.getElement(i)) > 0) {
                     slot = i;
                     amount = target.getElement(i);
                     break;
                  }
               }
            } else {
               slot = ((Sprite)attacker).getElementSlot();
               power = ((Sprite)attacker).getElementPower();
               amount = target.getElement(slot);
            }

            // The attacker's element power minus the target's value in the same slot. Below zero
            // means no status effect, though the hit still counts.
            power -= amount;
            if (power < 0) {
               return true;
            } else {
               // Chance is 10 plus the margin, capped at 40: a margin of 5 gives 15%, and 30 or
               // more gives 40%.
               if ((amount = 10 + power) > 40) {
                  amount = 40;
               }

               if (GameUtil.rollPercent(amount)) {
                  amount = power;
                  effect = 2;
                  switch(slot) {
                  case 0:
                     effect = 6;
                     amount = 0;
                     break;
                  case 1:
                     effect = 4;
                     break;
                  case 2:
                     amount <<= 1;
                     break;
                  case 3:
                     amount = amount * 3 / 2;
                     effect = 3;
                     break;
                  case 4:
                     amount /= 2;
                     effect = 5;
                  }

                  // Effect damage is at least 1. With a margin of 5, slot 3 gives 7 and slot 4
                  // gives 2.
                  if ((power = amount) < 1) {
                     power = 1;
                  }

                  target.setEffectDamage(slot, power);
                  // The countdown is fifteen times the effect code, so slot 0 (effect 6) runs 90.
                  target.startCountdown(effect * 15);
               }

               return true;
            }
         } else {
            target.popup.showText("MISS");
            return false;
         }
      }
   }

   private static int calcDamage(int attack, int defense) {
      int damage;
      // Defense removes 30% of its value, rounded down. Attack 20 against defense 25 gives 20 - 7
      // = 13, and the result is never below 1.
      return (damage = attack - defense * 3 / 10) <= 0 ? 1 : damage;
   }
}

/*
 * Shows a debug page with two rows, the hero's gold and level, and applies the selected row's
 * boost when key 16384 or 4096 is pressed. handleInput changes GameManager.hero, and paint only
 * reads it, so each change appears on the next paint.
 */
import javax.microedition.lcdui.Graphics;

public final class CheatScreen {

   /**
    * Two entries: in both handleInput and paint, index 0 is the gold row and any other index is
    * the level row.
    */
   public static CyclicCounter cursor = new CyclicCounter(2);

   public static final void reset() { cursor.reset(); }

   public static final void handleInput() {
      cursor.handleNavigation();

      if(KeyState.isPressedThisFrame(16384) || KeyState.isPressedThisFrame(4096)) {
         if(cursor.index == 0) {
            GameManager.hero.addGold(100);
         } else {
            // Both hero calls run on each press, levelUp first.
            GameManager.hero.levelUp();
            GameManager.hero.onLevelGained();
         }
      }

      if(KeyState.isPressedThisFrame(8192)) {
         GameMenu.setMode(0);
      }
   }

   public static final void paint(Graphics g) {
      int tabIndex = 5;

      GameMenu.drawTabBar(g, tabIndex);

      int panelW = GameConfig.screenWidth - 12;
      int labelH = Fonts.fontHeight * 2;
      int panelX = GameConfig.halfScreenWidth - panelW / 2;

      g.setColor(20, 20, 23);
      g.fillRoundRect(panelX, 46, panelW, labelH, 7, 7);

      g.setColor(255, 240, 163);
      g.drawString("秘籍", GameConfig.halfScreenWidth, 46 + (labelH - Fonts.fontHeight) / 2, 17);

      int cheatPanelW = GameConfig.screenWidth - 12;
      // The content panel fills the space from below the title strip to 30 px above the bottom.
      // For example, with a 320 px screen and a 16 px font, labelH is 32 and the panel is 212 px
      // tall, starting at y 78.
      int cheatPanelH = GameConfig.screenHeight - 46 - 30 - labelH;
      int cheatPanelY = 46 + labelH;

      g.setColor(40, 40, 43);
      g.fillRoundRect(6, cheatPanelY, cheatPanelW, cheatPanelH, 7, 7);

      cheatPanelY += 10;

      Actor h = GameManager.hero;
      int gold = h.stats[11];
      String label = "当前金币：" + gold;

      g.setFont(Fonts.font);
      g.setColor(255, 240, 163);
      g.drawString(label, 16, cheatPanelY, 20);

      if(cursor.index == 0) g.setColor(3800879);
      else g.setColor(1021704);

      g.drawString("每按一次确定键，金币+100", 16, cheatPanelY + Fonts.fontHeight + 4, 20);

      cheatPanelY += (Fonts.fontHeight + 4) * 2;
      int levelVal = h.getLevel() + 1;
      label = "当前等级：" + levelVal;

      g.setColor(255, 240, 163);
      g.drawString(label, 16, cheatPanelY, 20);

      if(cursor.index == 1) g.setColor(3800879);
      else g.setColor(1021704);

      g.drawString("每按一次确定键，等级+1", 16, cheatPanelY + Fonts.fontHeight + 4, 20);
   }
}

/*
 * Runs the in-game menu page: hero stats on the left, eight menu buttons on the right, and an
 * exit-confirmation overlay. While confirmingExit is set, handleInput sends keys only to the
 * overlay; otherwise it moves the cursor and dispatches the chosen entry. paint reads the same
 * cursor and flag, and places each panel by moving the shared GameMenu.panel rectangle before each
 * TextRenderer.drawPanel call.
 */
import javax.microedition.lcdui.Graphics;

public final class MainMenuScreen {

   /**
    * Eight entries, one per button row that paint draws: 0–5 open sub-pages, 6 toggles sound, 7
    * opens the exit overlay.
    */
   public static CyclicCounter menu = new CyclicCounter(8, 0);
   public static boolean confirmingExit = false;

   public static int panelColor = 1882072096;

   public static String[] statLabels = {"等级", "经验", "生命", "魔法", "攻防", "金币"};
   public static String[] menuItems = {"属性", "装备", "技能", "背包", "任务", "帮助", "音乐开", "音乐关", "退出"};

   public static void resetConfirm() { confirmingExit = false; }

   public static void resetMenu() { menu.reset(); }

   public static void handleInput() {
      if(confirmingExit) {
         if(KeyState.isPressedThisFrame(16384) || KeyState.isPressedThisFrame(4096)) {
            // The overlay has no cursor, so the key alone decides; GameManager.release runs before
            // the canvas switches to state 3.
            GameManager.release();
            GameCanvas.changeState((byte)3);
         } else if(KeyState.isPressedThisFrame(8192)) {
            // The flag is true here, so flipping it closes the overlay without leaving.
            confirmingExit = !confirmingExit;
         }
      } else {
         menu.handleNavigation();

         if(KeyState.isPressedThisFrame(16384) || KeyState.isPressedThisFrame(4096)) {
            if(menu.index == 6) {
               SoundManager.toggleEnabled();
               if(SoundManager.isEnabled()) {
                  SoundManager.resume();
               } else {
                  SoundManager.stop();
               }
            } else if(menu.index != 7) {
               // Entries 0–5 map to modes 1–6, and the sub-pages shown return with setMode(0). The
               // early return keeps key 8192 from also popping the state in the same frame.
               GameMenu.setMode(menu.index + 1);
               return;
            } else {
               confirmingExit = !confirmingExit;
            }
         }

         if(KeyState.isPressedThisFrame(8192)) {
            // Because this check follows the selection keys, in one frame it can act together with
            // the sound toggle or the opening of the exit overlay.
            StateStack.popState();
         }
      }
   }

   public static void paint(Graphics g) {
      GameMenu.background.drawFrame(g, 0, 0, GameConfig.halfScreenWidth, GameConfig.halfScreenHeight);

      // Header bar
      short dateY = 22;
      // GameMenu.panel is one shared rectangle, and each block sets only the fields it changes.
      // Later panels therefore inherit earlier sizes: both header fields are 70x17, and all three
      // columns are 180 tall.
      GameMenu.panel.width = 75; GameMenu.panel.height = 25;
      GameMenu.panel.x = GameConfig.halfScreenWidth - GameMenu.panel.width / 2;
      GameMenu.panel.y = dateY - GameMenu.panel.height / 2;
      TextRenderer.drawPanel(g, GameMenu.panel, panelColor);
      
      // Header background
      GameMenu.background.drawFrame(g, 2, 0, GameConfig.halfScreenWidth, dateY);
      
      // Left header field
      int col = GameConfig.screenWidth * 1 / 4;
      GameMenu.panel.width = 70; GameMenu.panel.height = 17;
      GameMenu.panel.x = col - GameMenu.panel.width / 2;
      GameMenu.panel.y = dateY - GameMenu.panel.height / 2;
      TextRenderer.drawPanel(g, GameMenu.panel, panelColor);
      g.setFont(Fonts.font);
      g.setColor(Colors.colorWhite);
      // Anchor 33 is HCENTER|BOTTOM, so the text is centered on col with its bottom at dateY plus
      // Fonts.baseline.
      g.drawString(GameUtil.currentDate(), col, dateY + Fonts.baseline, 33);
      
      // Right header field
      col = GameConfig.screenWidth * 3 / 4;
      GameMenu.panel.x = col - GameMenu.panel.width / 2;
      GameMenu.panel.y = dateY - GameMenu.panel.height / 2;
      TextRenderer.drawPanel(g, GameMenu.panel, panelColor);
      g.drawString(GameUtil.currentTime(), col, dateY + Fonts.baseline, 33);

      // Stats panel
      short statX = 60;
      GameMenu.panel.width = 50; GameMenu.panel.height = 180;
      GameMenu.panel.x = statX - GameMenu.panel.width / 2;
      // Centered on y 130, the 180-tall columns span y 40–220. Six rows from y 54 at 30 px steps
      // end at 204, and eight buttons at 20 px steps end at 194.
      GameMenu.panel.y = 130 - GameMenu.panel.height / 2;
      TextRenderer.drawPanel(g, GameMenu.panel, panelColor);
      int y = 54;
      for(int i = 0; i < 6; ++i) {
         drawSmallButton(g, statLabels[i], statX, y);
         y += 30;
      }

      // Stats values panel
      int menuX = GameConfig.halfScreenWidth - 4;
      GameMenu.panel.width = 99;
      GameMenu.panel.x = menuX - GameMenu.panel.width / 2;
      GameMenu.panel.y = 130 - GameMenu.panel.height / 2;
      TextRenderer.drawPanel(g, GameMenu.panel, panelColor);
      y = 54;
      int statRightX = menuX;
      for(int i = 0; i < 6; ++i) {
         drawStatLine(g, i, statRightX, y);
         y += 30;
      }

      // Menu buttons
      menuX = 270;
      GameMenu.panel.width = 65;
      GameMenu.panel.x = menuX - GameMenu.panel.width / 2;
      GameMenu.panel.y = 130 - GameMenu.panel.height / 2;
      TextRenderer.drawPanel(g, GameMenu.panel, panelColor);
      y = 54;
      for(int i = 0; i < 8; ++i) {
         if(i <= 5) {
            if(menu.index == i) {
               drawSelectedButton(g, menuItems[i], menuX, y);
            } else {
               drawButton(g, menuItems[i], menuX, y);
            }
         } else if(i == 6) {
            // The label is rebuilt each frame: 音乐关 while SoundManager.enabled is set, 音乐开
            // otherwise.
            String soundLabel = "音乐" + (SoundManager.enabled ? "关" : "开");
            if(menu.index == 6) {
               drawSelectedButton(g, soundLabel, menuX, y);
            } else {
               drawButton(g, soundLabel, menuX, y);
            }
         } else {
            if(menu.index == 7) {
               drawSelectedButton(g, "退出", menuX, y);
            } else {
               drawButton(g, "退出", menuX, y);
            }
         }
         y += 20;
      }

      // Confirm exit dialog
      if(confirmingExit) {
         // Dialog background
         GameMenu.background.drawFrame(g, 3, 0, GameConfig.halfScreenWidth, GameConfig.halfScreenHeight);
         
         // Dialog text
         g.setColor(254, 216, 38);
         g.drawString("是否返回主菜单?", GameConfig.halfScreenWidth, GameConfig.halfScreenHeight - 20, 17);

         //Confirmation buttons
         //Yes
         g.setColor(254, 216, 38);
         // Anchors 20 (TOP|LEFT) and 24 (TOP|RIGHT) put 是 and 否 on either side of center, each 50
         // px out.
         g.drawString("是", GameConfig.halfScreenWidth - 50, GameConfig.halfScreenHeight + 20, 20);
         //No
         g.drawString("否", GameConfig.halfScreenWidth + 50, GameConfig.halfScreenHeight + 20, 24);
      }
   }

   private static void drawSmallButton(Graphics g, String label, int cx, int cy) {
      // The 42x22 fill is centered on (cx, cy). drawRoundRect covers width+1 pixels, so the 43x23
      // border at bx-1 frames the fill with one pixel all round.
      int bx = cx - 21, by = cy - 11;
      g.setColor(0xfde2b3);
      g.fillRect(bx, by, 42, 22);
      g.setFont(Fonts.font);
      TextRenderer.drawOutlinedString(g, label, cx, cy - Fonts.fontHeight / 2, 17, 0xeeeeee, 0);
      g.setColor(0x9f8b70);
      g.drawRoundRect(bx - 1, by - 1, 42 + 1, 22 + 1, 4, 4);
   }

   private static void drawButton(Graphics g, String label, int cx, int cy) {
      // Since 55 is odd, the box sits one pixel left of exact centering. Anchor 17 (HCENTER|TOP)
      // with the text top at cy minus half the font height centers the label vertically.
      int bx = cx - 27, by = cy - 7;
      g.setColor(0xfde2b3);
      g.fillRect(bx, by, 55, 14);
      g.setFont(Fonts.font);
      g.setColor(0x565654);
      g.drawString(label, cx, cy - Fonts.fontHeight / 2, 17);
      g.setColor(0x9f8b70);
      g.drawRoundRect(bx - 1, by - 1, 55 + 1, 14 + 1, 4, 4);
   }

   private static void drawSelectedButton(Graphics g, String label, int cx, int cy) {
      int bx = cx - 27, by = cy - 7;
      g.setColor(0xfde2b3);
      g.fillRect(bx, by, 55, 14);
      g.setFont(Fonts.font);
      g.setColor(0x000000);
      g.drawString(label, cx, cy - Fonts.fontHeight / 2, 17);
      g.setColor(0x000000);
      // The selected look adds three nested outlines one pixel apart: black, then 0xfce909, then
      // black again.
      g.drawRoundRect(bx - 1, by - 1, 55 + 1, 14 + 1, 4, 4);
      g.setColor(0xfce909);
      g.drawRoundRect(bx - 2, by - 2, 55 + 3, 14 + 3, 4, 4);
      g.setColor(0x000000);
      g.drawRoundRect(bx - 3, by - 3, 55 + 5, 14 + 5, 4, 4);
   }

   private static void drawStatLine(Graphics g, int i, int rightX, int ly) {
      // Callers pass i from 0 to 5, matching the statLabels row drawn beside it. Any other i
      // leaves val null, and Graphics.drawString rejects null with a NullPointerException.
      int bx = rightX - 45, by = ly - 10;

      // Draw stat background
      g.setColor(0x896f62);
      g.fillRect(bx, by, 91, 20);

      Actor h = GameManager.hero;
      String val = null;
      int textColor = 0x000000;

      switch(i) {
      case 0:
         // Shown plus one, so a getLevel of 0 reads as 1.
         int level = h.getLevel() + 1;
         val = level + "";
         textColor = 0x35F50A;
         break;

      case 1:
         val = h.stats[10] + "/" + h.stats[23];
         textColor = 0x0CB2F0;
         break;

      case 2:
         val = h.stats[4] + "/" + h.stats[5];
         textColor = 0xFC3A30;
         break;

      case 3:
         val = h.stats[6] + "/" + h.stats[7];
         textColor = 0x8D32FB;
         break;

      case 4:
         val = h.stats[8] + "/" + h.stats[9];
         textColor = 0xFA45B6;
         break;
      
      case 5:
         int gold = h.stats[11];
         val = gold + "";
         textColor = 0xE3F509;
         break;
      }
      
      g.setColor(textColor);
      g.drawString(val, rightX, ly - Fonts.fontHeight / 2, 17);
   }
}

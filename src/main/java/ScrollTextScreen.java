/*
 * Shows the current quest title and its dialog text in a clipped, scrollable panel; key 8192,
 * 16384 or 4096 returns to mode 0. Scrolling happens inside paint, 5 px per frame while key 2 or
 * key 1 is held.
 */
import javax.microedition.lcdui.Graphics;

public final class ScrollTextScreen {

   public static int scrollOffset = 0;

   public static final void reset() {
      scrollOffset = 0;
   }

   public static final void handleInput() {
      if(KeyState.isPressedThisFrame(8192) || KeyState.isPressedThisFrame(16384) || KeyState.isPressedThisFrame(4096)) {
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
      g.drawString(StoryProgress.getQuestTitle(), GameConfig.halfScreenWidth, 46 + (labelH - Fonts.fontHeight) / 2, 17);

      int textPanelW = GameConfig.screenWidth - 12;
      int textPanelH = GameConfig.screenHeight - 46 - 30 - labelH;
      int textPanelY = 46 + labelH;

      g.setColor(40, 40, 43);
      g.fillRoundRect(6, textPanelY, textPanelW, textPanelH, 7, 7);

      textPanelY += 10;
      textPanelW -= 20;
      textPanelH -= 20;

      g.setColor(0xffffff);
      // The clip is the panel minus a 10 px margin on each side. Resetting it to the full screen
      // afterwards keeps later drawing from being cut.
      g.setClip(16, textPanelY, textPanelW, textPanelH);
      int textH = TextRenderer.drawWrappedText(g, 16, textPanelY + scrollOffset, StoryProgress.getDialogText(), textPanelW);
      g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);

      // Scroll only when the text does not fit into the panel
      if(textPanelH <= textH) {
         // Key 2 moves the text up only while its bottom is still below the panel. For example,
         // with textPanelH 192 and textH 250, the offset steps down to -60 and stops there. Key 1
         // scrolls back only while the offset is negative.
         if(textH + scrollOffset > textPanelH && KeyState.isHeld(2)) {
            scrollOffset -= 5;
         } else if(scrollOffset < 0 && KeyState.isHeld(1)) {
            scrollOffset += 5;
         }
      }
   }
}

/*
 * Runs the game's full-screen canvas. A worker thread loads configuration, then repeatedly polls
 * keys, repaints synchronously and waits out the rest of a fixed frame time. Each paint dispatches
 * on currentState to one screen's update and draw. changeState is the single path between screens:
 * it calls the old screen's exit hook and the new screen's entry hook before recording the switch.
 * Visibility callbacks stop and restore sound and keep the resume flags, all held in static
 * fields.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class GameCanvas extends Canvas implements Runnable {
   /**
    * Minimum frame length in milliseconds. 70 ms caps the loop at about 14 frames per second, and
    * frames that run longer are not made up.
    */
   public static long frameDelay = 70L;
   public static boolean running;
   public static byte currentState;
   public static byte previousState;
   public static int levelId;
   public static boolean pausedInGame;
   public static boolean resumeFlag;
   public static boolean pendingResume;

   public GameCanvas() {
      this.setFullScreenMode(true);
      GameConfig.setScreenSize(this.getWidth(), this.getHeight());
      frameDelay = 70L;
      running = true;
      // -1 matches no screen, so the first changeState runs no exit hook before entering the
      // splash screen.
      currentState = -1;
      previousState = -1;
      SoundManager.disable();
      changeState((byte) 0);
      new Thread(this).start();
   }

   public static final void exitGame() {
      running = false;
      SoundManager.release();
      ZYMIDlet.instance.notifyDestroyed();
   }

   public final void paint(Graphics g) {
      // Each update may call changeState. Drawing only while the state is unchanged keeps a screen
      // from painting after its exit hook has run.
      switch (currentState) {
         case 0:
            SplashScreen.update();
            if (currentState == 0) {
               SplashScreen.draw(g);
            }
            break;
         case 1:
            DialogScreen.handleInput();
            if (currentState == 1) {
               DialogScreen.paintDialog(g);
            }
            break;
         case 2:
         default:
            break;
         case 3:
            TitleScreen.update();
            if (currentState == 3) {
               TitleScreen.render(g);
            }
            break;
         case 4:
            LoadingScreen.advance();
            if (currentState == 4) {
               LoadingScreen.render(g);
            }
            break;
         case 5:
            GameManager.update();
            if (currentState == 5) {
               GameManager.render(g);
            }
            break;
         case 6:
            GameOverScreen.update();
            if (currentState == 6) {
               GameOverScreen.paint(g);
            }
            break;
      }
   }

   private static void startLoading() {
      ConfigLoader.loadConfig();
   }

   public final void run() {
      long lastTime = 0L;
      startLoading();

      while (running) {
         long endTime = System.currentTimeMillis() + frameDelay;
         KeyState.updateKeyState();
         this.repaint();
         // serviceRepaints blocks until paint has finished, so update and draw complete before
         // this frame's wait begins.
         this.serviceRepaints();
         // Busy-waits with yields until the deadline; if the frame already overran, the loop
         // continues at once.
         while (endTime > System.currentTimeMillis()) {
            Thread.yield();
         }
      }
   }

   public final void hideNotify() {
      // Records whether music was playing, so showNotify resumes it only in that case. Hiding
      // during state 3 also marks a pending resume.
      if (SoundManager.isPlaying()) {
         resumeFlag = true;
         SoundManager.stop();
      } else {
         resumeFlag = false;
      }

      if (currentState == 3) {
         pendingResume = true;
      }
   }

   public final void showNotify() {
      if (resumeFlag) {
         SoundManager.resume();
      }

      // A pending resume is consumed first; pausedInGame is cleared only when none was pending.
      if (pendingResume) {
         pendingResume = false;
      } else if (pausedInGame) {
         pausedInGame = false;
      }
   }

   public final void keyPressed(int keyCode) {
      KeyState.pressKey(keyCode);
   }

   public final void keyReleased(int keyCode) {
      KeyState.releaseKey(keyCode);
   }

   public static void changeState(byte newState) {
      // currentState changes only after both hooks have run, so the exit and entry hooks still see
      // the old state there.
      previousState = currentState;
      switch (previousState) {
         case 0:
            SplashScreen.unload();
            break;
         case 1:
            DialogScreen.closeDialog();
            break;
         case 2:
         default:
            break;
         case 3:
            TitleScreen.dispose();
            break;
         case 4:
            LoadingScreen.stop();
            break;
         case 5:
            GameManager.releaseResources();
            break;
         case 6:
            GameOverScreen.leave();
      }

      switch (newState) {
         case 0:
            SplashScreen.load();
            break;
         case 1:
            DialogScreen.openDialog();
            break;
         case 2:
         default:
            break;
         case 3:
            TitleScreen.start();
            break;
         case 4:
            LoadingScreen.start();
            break;
         case 5:
            GameManager.initScene();
            break;
         case 6:
            GameOverScreen.enter();
      }

      currentState = newState;
   }

   public static void loadLevel(int level) {
      // The level number is set before entering state 4, so it is already in place when the
      // loading screen's start hook runs inside changeState.
      levelId = level;
      changeState((byte)4);
   }
}

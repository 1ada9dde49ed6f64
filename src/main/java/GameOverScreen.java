/*
 * Shows a game-over message and restarts play once a key is pressed. show switches the canvas
 * state, runs enter to stop effects and change the music, and then arms the delay. After the delay
 * runs out, paint draws two centered lines and update waits for a key.
 */
import javax.microedition.lcdui.Graphics;

public final class GameOverScreen {

    public static int delay = 0;

    public static void show() {
        GameCanvas.changeState((byte) 6);
        enter();
        delay = 50;
    }

    public static void enter() {
        Events.stopEffect(6);
        Events.stopEffect(1);
        FadeIn.setDuration(10000);
        SoundManager.stop();
        SoundManager.play(3, -1);
    }

    public static void leave() {
        SoundManager.stop();
    }

    public static void update() {
        // Both update and paint post-decrement this shared counter, so if both run once per frame
        // the wait of 50 ends after about 25 frames.
        if (delay-- > 0) {
            return;
        }

        if (KeyState.anyPressedThisFrame()) {
            leave();
            ValueStore.targetX = 232;
            ValueStore.targetY = 216;
            ValueStore.targetDirection = 3;
            GameManager.travelTo(1);
            GameManager.hero.reset();
            return;
        }
    }

    public static void paint(Graphics graphics) {
        if (delay-- > 0) {
            return;
        }

        Events.endPaint(graphics);
        graphics.setColor(15979397);
        graphics.setFont(Fonts.regular);
        graphics.drawString("魔物太强大了，重新来过！", GameConfig.halfScreenWidth, GameConfig.halfScreenHeight, Graphics.HCENTER | Graphics.BOTTOM);
        graphics.drawString("按任意键继续", GameConfig.halfScreenWidth, GameConfig.halfScreenHeight + Fonts.lineHeight + 5, Graphics.HCENTER | Graphics.BOTTOM);
    }
}

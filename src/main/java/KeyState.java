/**
 * Tracks key input as bitmasks in static state. pressKey and releaseKey set or clear bits in the
 * live held mask as events arrive. updateKeyState, called once per frame, snapshots that mask and
 * derives keys newly pressed since the last update and same-key double taps. The queries read only
 * these snapshots, so their answers change only after updateKeyState runs.
 */
public final class KeyState {
   private static int heldKeys;
   private static int prevHeldKeys;
   private static int pressedKeys;
   private static int doubleTapKeys;
   private static int lastPressedKeys;
   private static int framesSincePress;

   public static final void pressKey(int keyCode) {
      // The code is made positive first, so -4 and 4 set the same bit; codes that map to 0 change
      // nothing.
      heldKeys |= keyToBit(Math.abs(keyCode));
   }

   public static final void releaseKey(int keyCode) {
      heldKeys &= ~keyToBit(Math.abs(keyCode));
   }

   public static final void resetKeys() {
      heldKeys = 0;
      prevHeldKeys = 0;
      pressedKeys = 0;
      doubleTapKeys = 0;
      lastPressedKeys = 0;
      framesSincePress = 0;
   }

   public static final void updateKeyState() {
      int current = heldKeys;
      // Keeps only bits that are held now but were not held at the last update: if held goes from
      // 0b001 to 0b101, pressed is 0b100.
      pressedKeys = current & ~prevHeldKeys;
      prevHeldKeys = current;
      framesSincePress++;
      if (pressedKeys != 0) {
         // Needs the exact same mask again fewer than 6 updates after the last press; clearing
         // lastPressedKeys makes a third tap start a new sequence.
         if (lastPressedKeys != 0 && framesSincePress < 6 && lastPressedKeys == pressedKeys) {
            doubleTapKeys = pressedKeys;
            lastPressedKeys = 0;
         } else {
            framesSincePress = 0;
            doubleTapKeys = 0;
            lastPressedKeys = pressedKeys;
         }
      } else if (doubleTapKeys != 0) {
         // A double tap is reported for a single update only.
         doubleTapKeys = 0;
      }
   }

   public static final boolean isHeld(int mask) {
      return (prevHeldKeys & mask) != 0;
   }

   public static final boolean anyPressedThisFrame() {
      return pressedKeys != 0;
   }

   public static final boolean isDoubleTapped(int mask) {
      return (doubleTapKeys & mask) != 0;
   }

   public static final boolean isPressedThisFrame(int mask) {
      // A zero mask asks whether no key at all was pressed this frame.
      if (mask == 0 && pressedKeys == 0) {
         return true;
      } else {
         return (pressedKeys & mask) != 0;
      }
   }

   private static int keyToBit(int keyCode) {
      switch (keyCode) {
         case -1:
            return 32768;
         case 1:
         case 50:
            return 1;
         case 2:
         case 56:
            return 2;
         case 3:
         case 52:
            return 4;
         case 4:
         case 54:
            return 8;
         case 5:
         case 53:
            return 16384;
         case 6:
            return 4096;
         case 7:
            return 8192;
         case 35:
            return 2048;
         case 42:
            return 1024;
         case 48:
            return 16;
         case 49:
            return 32;
         case 51:
            return 64;
         case 55:
            return 256;
         case 57:
            return 512;
         default:
            return 0;
      }
   }
}

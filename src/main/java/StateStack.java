/**
 * Saves scene types on a 10-entry stack: pushState records the current type and switches to the
 * new one, and popState restores the saved one. When the stack is full, a push keeps the current
 * type, yet pushing 6 still enters the menu stage.
 */
public final class StateStack {
	public static byte[] stateBuffer = new byte[10];
	public static int stackTop = -1;

	public static void resetStack() {
		stackTop = -1;
	}

	public static void pushState(byte i) {
		if (stackTop < 9) {
			stateBuffer[++stackTop] = GameManager.sceneType;
			GameManager.setSceneType(i);
		}
		switch (i) {
			case 6:
				MenuStage.enter();
				break;
			default:
				break;
		}
	}

	public static void popState() {
		if (stackTop >= 0) {
			byte state;
			GameManager.setSceneType(state = stateBuffer[stackTop--]);
			switch (state) {
				case 6:
					MenuStage.leave();
					break;
				default:
					break;
			}
		}
	}

	public static void setTopState(int i) { stateBuffer[stackTop] = (byte)i; }
}

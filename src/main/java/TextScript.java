/*
 * Shows one text script over the world view. startScript loads its string, control codes and type.
 * updateScript handles input each frame, and renderScript paints the world and then a dialog,
 * panel or menu list according to the type. Long text is paged: drawing records where it stopped,
 * and the confirm key either shows the next page or, on the last page, releases the script and
 * pops the state stack.
 */
import javax.microedition.lcdui.Graphics;

public final class TextScript {
	private static short actorId;
	public static Actor scriptActor;
	public static int scriptId;
	public static String scriptText;
	private static short[] scriptCodes;
	private static short scriptType;
	private static int codeCount;
	private static int textPos;
	private static int textColor;
	private static int textLength;
	private static boolean paused = false;
	private static int savedPos = 0;
	private static int savedColor = 0;

	public static void startScript(int eventId, int scriptIdx) {
		paused = false;
		savedColor = 0;
		savedPos = 0;
		scriptActor = ActorList.findActor(actorId = (short)eventId);
		scriptText = GameData.getString(scriptId = (short)scriptIdx);
		scriptCodes = GameData.getShortTable(scriptId);
		scriptType = GameData.getShort(scriptId);
		// Control codes come in groups of three, so codeCount is the number of groups.
		codeCount = scriptCodes.length / 3;
		textPos = 0;
		textLength = scriptText.length();
		textColor = Colors.colorWhite;

		switch (scriptType) {
			case 0:
				break;
			case 1:
				MenuPanel.initPanel();
				break;
			case 2:
				MenuList.load();
				break;
			default:
				break;
		}
	}

	private static void releaseScript() {
		scriptActor = null;
		scriptText = null;
		scriptCodes = null;
		// MenuList is unloaded for every script type, not only type 2.
		MenuList.unload();
		System.gc();
	}

	public static void updateScript() {
		switch (scriptType) {
			case 2:
				MenuList.moveSelection();
				break;
			default:
				break;
		}
		// While paused, key 16384 jumps to the saved page start and color; otherwise it ends the
		// script. In both cases the key state is reset afterwards.
		if (KeyState.isPressedThisFrame(16384)) {
			if (!paused) {
				releaseScript();
				StateStack.popState();
			} else {
				paused = false;
				textPos = savedPos;
				textColor = savedColor;
			}
			KeyState.resetKeys();
		}
	}

	public static void renderScript(Graphics graphics) {
		WorldView.renderFrame(graphics);
		switch (scriptType) {
			case 0:
				DialogPainter.paint(graphics);
				break;
			case 1:
				MenuPanel.drawPanel(graphics);
				break;
			case 2:
				MenuList.paint(graphics);
				break;
			default:
				break;
		}
	}

	private static void drawScriptText(Graphics graphics, Rect clipRect) {
		int next = 0;
		// The returned index is where drawing stopped; if 40 of 100 characters fit, the script
		// pauses with savedPos 40.
		if ((next = TextLayout.drawWrappedText(graphics, scriptText, textPos, scriptCodes, textColor, clipRect, 3)) < textLength) {
			paused = true;
			savedPos = next;
			// Saving the current graphics color makes the next page start in the color that was
			// active where this page ended.
			savedColor = graphics.getColor();
		} else paused = false;
	}

	public static void renderText(Graphics graphics, Rect clipRect) {
		drawScriptText(graphics, clipRect);
	}

	public static boolean isPaused() { return paused; }
	public static int getCodeCount() { return codeCount; }
	public static short[] getCodes() { return scriptCodes; }
	public static void setTextColor(int color) { textColor = color; }
}

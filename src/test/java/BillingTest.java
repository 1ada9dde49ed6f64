import static org.junit.Assert.*;

import org.junit.Test;

/** Jobs 17 mall, 19 save and 4 continue (with the story of jobs 12 and 13): the stand-in never takes money. */
public class BillingTest extends GameHarness {

	@Test
	public void theMallsSendFailsAndNothingIsBought() {
		newGame();
		press(-7);
		assertEquals("商城", 7, GameManager.sceneType);
		press(-5);
		assertTrue("是否开启该服务?", ShopPanel.confirmPending);
		press(-5);
		// The send ends in state 2, and nothing is bought.
		assertEquals("发送失败", 2, SmsBilling.getSendState());
		press(-5);
		assertTrue("back to the confirm dialog", ShopPanel.confirmPending);
		// Backs out of the dialog and the shop, ending at scene 0.
		press(-7);
		press(-7);
		assertEquals(0, GameManager.sceneType);
	}

	@Test
	public void theStoryAndTheGatedSaveAreWhatContinueLoads() {
		toMainMenu();
		frames(100);
		press(-2);
		press(-5);
		assertTrue("当前没有存档", MainMenu.showingEmptyArchive);
		press(-5);
		press(-1);
		press(-5);
		untilState(5);
		ScriptTest.talkTo(1);
		press(-5);
		untilScene(0, 200);
		ScriptTest.talkTo(2);
		press(-5);
		frames(2);
		assertEquals("choice list", 3, GameManager.sceneType);
		assertEquals(0, MenuList.selected);
		press(-5);
		frames(3);
		assertEquals("要礼物", 1, Inventory.getCountOf(5));
		press(-5);
		frames(3);
		assertEquals(2, StoryProgress.progress);
		assertEquals("爱意", StoryProgress.getQuestTitle());
		Actor savePoint = actor(4);
		place(hero(), savePoint.getX(), savePoint.getY() + 12, 2);
		press(-5);
		// Saving at this point is gated behind service 8, which opens the shop scene first.
		assertEquals("the saving service", 8, ShopPanel.serviceId);
		assertEquals(7, GameManager.sceneType);
		press(-7);
		frames(3);
		press(-5); // 保存失败。
		assertFalse(SaveManager.hasSave());

		// Granting service 8 directly lets the next save go through.
		SmsBilling.grantService(8);
		// A marker stat value, checked after continuing.
		hero().stats[11] = 77;
		press(-5);
		assertTrue(SaveManager.hasSave());
		frames(3);
		press(-5); // 游戏已保存。
		int x = hero().getX(), y = hero().getY();

		// A new game resets progress, so the values checked later can only come from the save.
		newGame();
		assertEquals(0, StoryProgress.progress);
		ScriptTest.talkTo(1);
		assertEquals("the talk again", "你好，凯恩！艾玛正在找你呢。", TextScript.scriptText);

		toMainMenu();
		frames(100);
		press(-2);
		press(-5);
		untilState(5);
		// Continue restores the level, stat, position, inventory, progress and the story branch
		// already taken.
		assertEquals(0, GameCanvas.levelId);
		assertEquals(77, hero().getStat(11));
		assertEquals(x, hero().getX());
		assertEquals(y, hero().getY());
		assertEquals(1, Inventory.getCountOf(5));
		assertEquals(2, StoryProgress.progress);
		ScriptTest.talkTo(2);
		assertEquals("礼物已经给过你了。", TextScript.scriptText);
	}
}

import static org.junit.Assert.*;

import org.junit.Test;

/** Jobs 17 mall, 19 save and 4 continue: the stand-in never takes money. */
public class BillingTest extends GameHarness {

	@Test
	public void theMallsSendFailsAndNothingIsBought() {
		newGame();
		press(-7);
		assertEquals("商城", 7, GameManager.sceneType);
		press(-5);
		assertTrue("是否开启该服务?", ShopPanel.confirmPending);
		press(-5);
		assertEquals("发送失败", 2, SmsBilling.getSendState());
		assertFalse(SmsBilling.isServiceEnabled(0));
		press(-5);
		assertTrue("back to the confirm dialog", ShopPanel.confirmPending);
		press(-7);
		press(-7);
		assertEquals(0, GameManager.sceneType);
	}

	@Test
	public void savingIsGatedThenTheSaveIsWhatContinueLoads() {
		toMainMenu();
		frames(100);
		press(-2);
		press(-5);
		assertTrue("当前没有存档", MainMenu.showingEmptyArchive);
		press(-5);
		press(-1);
		press(-5);
		untilState(5);
		Actor savePoint = actor(4);
		place(hero(), savePoint.getX(), savePoint.getY() + 12, 2);
		press(-5);
		assertEquals("the saving service", 8, ShopPanel.serviceId);
		assertEquals(7, GameManager.sceneType);
		press(-7);
		frames(3);
		press(-5); // 保存失败。
		assertFalse(SaveManager.hasSave());

		SmsBilling.grantService(8);
		hero().stats[11] = 77;
		Inventory.addOne(5);
		press(-5);
		assertTrue(SaveManager.hasSave());
		frames(3);
		press(-5); // 游戏已保存。
		int x = hero().getX(), y = hero().getY();

		toMainMenu();
		frames(100);
		press(-2);
		press(-5);
		untilState(5);
		assertEquals(0, GameCanvas.pendingArg);
		assertEquals(77, hero().getStat(11));
		assertEquals(x, hero().getX());
		assertEquals(y, hero().getY());
		assertEquals(1, Inventory.getCountOf(5));
	}
}

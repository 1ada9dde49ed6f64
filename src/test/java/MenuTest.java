import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

/** Job 16: the game menu of the left soft key, its pages, the bag and the equipment page. */
public class MenuTest extends GameHarness {

	@Before
	public void openTheGameMenu() {
		newGame();
		press(-6);
		assertEquals(6, GameManager.sceneType);
		// Menu state is static and shared by all tests, so right soft backs out to the top page
		// first.
		while (GameMenu.mode != 0) // the menu opens where the last test left it
			press(-7);
		// openItem counts from item 0, so the cursor is sent back there.
		while (MainMenuScreen.menu.index != 0)
			press(-1);
	}

	static void openItem(int index) {
		// Only correct with the cursor on item 0.
		for (int i = 0; i < index; i++)
			press(-2);
		press(-5);
	}

	@Test
	public void everyPageOpensAndGoesBackThenMusicAndBackToTheTitle() {
		for (int page = 0; page < 6; page++) {
			openItem(page);
			assertEquals(page + 1, GameMenu.mode);
			press(-7);
			assertEquals(0, GameMenu.mode);
		}
		boolean on = SoundManager.isEnabled();
		// Item 6 toggles music; the item below it asks before quitting, and FIRE again goes to
		// state 3.
		openItem(6);
		assertEquals(!on, SoundManager.isEnabled());
		press(-2);
		press(-5);
		assertTrue(MainMenuScreen.confirmingExit);
		press(-5);
		assertEquals(3, GameCanvas.currentState);
	}

	@Test
	public void attributeAndSkillPointsAreSpentOrOfferedInTheMall() {
		openItem(0);
		press(-5);
		press(-5);
		// With no attribute points (stat 25) the spend opens mall service 1 instead.
		assertEquals("no points: the mall's service 1", 7, GameManager.sceneType);
		assertEquals(1, ShopPanel.serviceId);
		press(-7);
		// One attribute point, spent on stat 26.
		hero().stats[25] = 1;
		int agility = hero().getStat(26);
		press(-5);
		press(-5);
		assertEquals(agility + 1, hero().getStat(26));
		assertEquals(0, hero().getStat(25));
		press(-7);
		press(-7);
		// One skill point (stat 24) for skill 0 on page 2.
		hero().stats[24] = 1;
		openItem(2);
		press(-5);
		press(-5);
		press(-5);
		assertEquals(1, hero().getSkillLevel(0));
		assertEquals(0, hero().getStat(24));
	}

	@Test
	public void theBagEquipsAndTheEquipmentPageTakesOffUnlessTheBagIsFull() {
		Inventory.addOne(0); // 生命头盔
		int maxHp = hero().getStat(5);
		openItem(3);
		press(-5);
		press(-5);
		assertEquals(0, ItemSlots.getSlot(0));
		assertEquals(0, Inventory.countUsed());
		assertTrue(hero().getStat(5) > maxHp);
		press(-7);
		openItem(1);
		assertEquals(2, GameMenu.mode);
		// With every bag slot taken, the equipment page must refuse to take the helmet off.
		for (int i = 0; i < Inventory.MAX_INVENTORY; i++)
			Inventory.setEntry(i, 42, 1);
		press(-5);
		assertTrue("背包已满,不可卸下", EquipmentPage.messageVisible);
		assertEquals(0, ItemSlots.getSlot(0));
		press(-5);
		// Emptying the bag lets the third FIRE take it off, back into the bag, and max HP (stat 5)
		// drops back.
		Inventory.resetAll();
		press(-5);
		assertEquals(-1, ItemSlots.getSlot(0));
		assertEquals(1, Inventory.getCountOf(0));
		assertEquals(maxHp, hero().getStat(5));
	}

	@Test
	public void aPotionFromTheBagHealsWhenNeeded() {
		Inventory.addOne(42);
		openItem(3);
		press(-5);
		press(-4); // 使用
		press(-5);
		assertEquals("无需使用药品", 1, Inventory.getCountOf(42));
		press(-5);
		// 10 HP, so the potion is now needed and used up.
		hero().stats[4] = 10;
		press(-5);
		press(-4);
		press(-5);
		assertTrue(hero().getStat(4) > 10);
		assertEquals(0, Inventory.getCountOf(42));
	}
}

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

import javax.microedition.media.Player;

/** Jobs 12 talk, 13 scripted events, 15 shop: the NPCs of level 0 when the hero walks up and presses FIRE. */
public class ScriptTest extends GameHarness {

	@Before
	public void startLevelZero() {
		newGame();
	}

	/** Stands the hero just below an NPC, facing it, and presses FIRE. */
	static void talkTo(int slot) {
		Actor npc = actor(slot);
		// 12 px below, facing up (direction 2), so FIRE talks to the NPC.
		place(hero(), npc.getX(), npc.getY() + 12, 2);
		press(-5);
	}

	@Test
	public void motherTalksThenTheCameraFollowsEmmasCutSceneAndMotherStepsAside() {
		Actor mother = actor(1), emma = actor(8);
		talkTo(1);
		// Scene 3 is dialog; FIRE moves on to scene 4, the camera pan.
		assertEquals("dialog", 3, GameManager.sceneType);
		assertSame(mother, TextScript.scriptActor);
		press(-5);
		assertEquals("the camera pans to Emma", 4, GameManager.sceneType);
		int camera = GameManager.cameraX;
		// Scene 2 while the NPC in slot 8 walks; at most 60 frames.
		untilScene(2, 60);
		assertTrue(GameManager.cameraX > camera);
		int x = emma.getX();
		camera = GameManager.cameraX;
		frames(30);
		assertTrue(emma.getX() > x);
		assertTrue("the camera follows her", GameManager.cameraX > camera);
		untilScene(4, 30);
		assertTrue("gone after her walk", emma.isRemoved());
		x = mother.getX();
		untilScene(0, 100);
		assertEquals("back on the hero", 0, GameManager.cameraX);
		// Steps one 16-px cell aside.
		assertEquals("mother steps aside", x + 16, mother.getX());
		assertEquals(1, StoryProgress.progress);
	}

	@Test
	public void theShopSellsForGoldAndBuys() {
		talkTo(3);
		// Two frames for the shop to open.
		frames(2);
		assertEquals("shop", 5, GameManager.sceneType);
		press(-5);
		press(-5);
		// Buying without gold opens mall scene 7; right soft goes back to the shop with
		// notEnoughCoins set.
		assertEquals("not enough gold: the mall's gold service", 7, GameManager.sceneType);
		press(-7);
		assertTrue(ShopScreen.notEnoughCoins);
		press(-5);
		hero().stats[11] = 1000;
		// The confirm dialog stays open, so FIRE buys once the gold is set.
		press(-5); // the confirm dialog is still open
		int herb = ItemCatalog.shopItems(3)[0];
		assertEquals(1, Inventory.getCountOf(herb));
		int gold = hero().getStat(11);
		assertEquals(1000 - ItemCatalog.loadItem(herb).buyPrice, gold);
		press(-5); // 购买成功 closes
		// The key '3' then FIRE twice sells the herb back for its sellPrice.
		press('3');
		press(-5);
		press(-5);
		assertEquals(0, Inventory.getCountOf(herb));
		assertEquals(gold + ItemCatalog.loadItem(herb).sellPrice, hero().getStat(11));
		press(-5);
		press(-5);
		assertFalse("an empty bag slot has nothing to sell", ShopScreen.confirming);
		press(-7);
		frames(2);
		assertEquals(0, GameManager.sceneType);
	}

	@Test
	public void levelScriptsStartAndStopScreenEffects() {
		assertFalse("level 0's controller stops the title's snow", Events.snowOn);
		SmsBilling.grantService(7);
		// Level 0's player, kept to check that level 1 closes it.
		Player music = SoundManager.player;
		Actor door = actor(5);
		place(hero(), door.getX() - 12, door.getY(), 1);
		press(-5);
		// State 4, then 5, is the loading of level 1.
		untilState(4);
		untilState(5);
		assertEquals("through the door to level 1", 1, GameCanvas.levelId);
		assertEquals(88, hero().getX());
		assertEquals(1, Rain.phase);
		assertEquals("level 1's music replaces level 0's", Player.CLOSED, music.getState());
	}
}

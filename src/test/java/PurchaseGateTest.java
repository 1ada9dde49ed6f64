import static org.junit.Assert.*;

import org.junit.Test;

/** Job 18: RandomRoll's gates, closed in a new game, open once a test grants their service (its own JVM). */
public class PurchaseGateTest extends GameHarness {

	@Test
	public void everyGateStaysClosedUntilItsServiceIsGranted() {
		newGame();
		// The experience of stat 23 is one level's worth; without service 9 it opens the mall and
		// the level stays 0.
		hero().gainExperience(hero().getStat(23));
		assertEquals("levelling opens service 9 instead", 9, ShopPanel.serviceId);
		assertEquals(0, hero().getLevel());
		assertEquals(0, hero().getStat(10));
		press(-7);

		// Grants are static and never undone, which is why this test needs its own JVM.
		for (int service = 3; service <= 9; service++)
			SmsBilling.grantService(service);
		hero().gainExperience(hero().getStat(23));
		assertEquals(1, hero().getLevel());
		assertEquals(1, hero().getStat(25));
		press(-5);
		// With service 6, 12 frames leave no attack cooldown.
		frames(12);
		assertEquals("no attack cooldown", 0, hero().attackCooldown);
	}
}

/*
 * Robolectric tests that build MeteoroidActivity before each test and drive the game through
 * Fighter's screen, exit, toast and billing hooks. The stub Purchase answers every order unpaid,
 * so paid results are simulated by setting smsID and calling onBillingFinish directly. Persistence
 * is checked by calling start() again, which builds a new activity that reloads the preferences.
 */
package com.cylazo.sjl;

import static org.junit.Assert.*;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;
import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	MeteoroidActivity activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(MeteoroidActivity.class).setup().get();
	}

	/**
	 * Polls up to 100 times, 50 ms apart (about five seconds), then asserts once more so a timeout
	 * fails the test.
	 */
	static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++)
			Thread.sleep(50);
		assertTrue(done.getAsBoolean());
	}

	@Test
	public void startsTheGame() {
		assertSame(activity, MeteoroidActivity.instance);
		assertNotNull(Fighter.instance);
		assertSame(Fighter.canvas, Fighter.display.getCurrent());
		assertSame(Fighter.canvas, Util.MyUtil);
	}

	@Test
	public void showPutsTheGameInPlaceOfTheSplash() {
		Fighter.logo = new splashCanvas();
		Fighter.display.setCurrent(Fighter.logo);
		// show(0) leaves the splash current; show(1) swaps in the game canvas and clears logo.
		Fighter.show(0);
		assertSame(Fighter.logo, Fighter.display.getCurrent());
		Fighter.show(1);
		assertSame(Fighter.canvas, Fighter.display.getCurrent());
		assertNull(Fighter.logo);
	}

	@Test
	public void exitEndsTheGameLoop() throws InterruptedException {
		// Fighter.canvas is the Util, so this thread runs Util.run, which polls until exit clears
		// Fighter.instance.
		Thread loop = new Thread(Fighter.canvas);
		loop.start();
		Thread.sleep(200);
		assertTrue(loop.isAlive());
		Fighter.instance.exit();
		assertNull(Fighter.instance);
		loop.join(2000);
		assertFalse(loop.isAlive());
	}

	@Test
	public void showStrToastsTheText() throws InterruptedException {
		Fighter.instance.showStr("Ready");
		waitFor(() -> "Ready".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void unpaidItem0LeavesPlayAndUnlocksNothing() throws InterruptedException {
		List<String> paycodes = new ArrayList<>();
		Fighter.purchase = new Purchase() {
			public void order(Context context, String paycode, OnPurchaseListener listener) {
				paycodes.add(paycode);
				super.order(context, paycode, listener);
			}
		};
		// An unpaid item 0 from state 10 is expected to return to state 2, clear both counters and
		// leave SMS_START at 0.
		Util.gameState = 10;
		Util.MyUtil.startCount = Util.MyUtil.disableKey = true;
		Fighter.instance.buy(0);
		assertTrue(activity.gotoSMS);
		waitFor(() -> Util.gameState == 2);
		assertFalse(Util.MyUtil.startCount || Util.MyUtil.disableKey || Util.MyUtil.isStoryMode);
		assertEquals(0, activity.SMS_START);

		Util.gameState = 10;
		// With isInStoryMode set, the unpaid return goes to state 60 instead.
		Util.MyUtil.isInStoryMode = true;
		Fighter.instance.buy(0);
		waitFor(() -> Util.gameState == 60);

		Fighter.instance.buy(9);
		// The recording subclass must see three orders, and the unpaid item 9 must not unlock
		// is_YJLQ.
		waitFor(() -> paycodes.size() == 3);
		assertEquals(List.of("YOUR_PAYCODE_01", "YOUR_PAYCODE_01", "YOUR_PAYCODE_10"), paycodes);
		assertFalse(Util.MyUtil.is_YJLQ);
	}

	@Test
	public void paidAngerStopsAtTheCapAndLasts() {
		// Codes 102 and 104 count as paid for smsID 5, each adding anger.
		Fighter.instance.smsID = 5;
		Fighter.instance.onBillingFinish(102, null);
		assertEquals(30, Util.BuyAnger);
		// BuyAnger is zeroed so that only a reload from storage in start() can bring back the 30.
		Util.BuyAnger = 0;
		start();
		assertEquals(30, Util.BuyAnger);
		Fighter.instance.smsID = 5;
		// Starting from 30, three more purchases are expected to stop the total at 96, set
		// angerMax and count three stars.
		for (int i = 0; i < 3; i++)
			Fighter.instance.onBillingFinish(104, null);
		assertEquals(3, Util.MyUtil.player.star);
		assertEquals(96, Util.BuyAnger);
		assertTrue(Util.angerMax);
	}

	@Test
	public void paidItem9UnlocksAllAndLasts() {
		Fighter.instance.smsID = 9;
		// Item 9 with code 1001 unlocks everything, turns dialogs off and sets anger to 99;
		// start() shows it was saved.
		Fighter.instance.onBillingFinish(1001, null);
		start();
		Util u = Util.MyUtil;
		assertTrue(u.is_YJLQ && u.isOpenHard && u.Openskills && u.skillHurtUp && u.attackHurtUp);
		assertTrue(u.isLeona && u.isRyo && u.isIori && u.isGis && Util.angerMax);
		assertFalse(u.isDialog);
		assertEquals(99, Util.BuyAnger);

		Fighter.instance.smsID = 0;
		// Code 242 on item 0 raises SMS_START to 1 and opens both modes without the gift, while
		// code 102 gives the gift.
		Fighter.instance.onBillingFinish(242, null);
		start();
		assertEquals(1, activity.SMS_START);
		assertTrue(Util.MyUtil.isStoryMode && Util.MyUtil.isChallengeMode);
		assertFalse(Util.MyUtil.isActiveGift);
	}

	@Test
	public void paidItem0GivesTheGift() {
		Fighter.instance.smsID = 0;
		Fighter.instance.onBillingFinish(102, null);
		start();
		assertTrue(Util.MyUtil.isActiveGift);
	}
}

/*
 * Makes the calls the native side makes, through CppCallJava and gameMain, on a set-up game
 * screen, and checks each outcome by the latest Robolectric toast. Purchase results come from the
 * billing stub's static result code.
 */
package com.obteto.school;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import cn.cmgame.billing.api.GameInterface;

import com.valvavan.jni.CppCallJava;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** What the game's native side calls, from a started game screen. */
@RunWith(RobolectricTestRunner.class)
public class NativeCallsTest {

	private static void launchGame() {
		Robolectric.buildActivity(gameMain.class).setup();
	}

	@Test
	public void unpaidPurchaseToastsFailure() {
		launchGame();
		// The stub answers with code 2 by default, so this purchase fails, and the index appears
		// padded to three digits.
		CppCallJava.pay(7);
		assertEquals("购买道具：[007] 失败！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void resultCodesAndPaddedBillingIndices() {
		launchGame();
		try {
			GameInterface.setResultCodeForTest(1);
			CppCallJava.pay(12);
			assertEquals("购买道具：[012] 成功！", ShadowToast.getTextOfLatestToast());
			GameInterface.setResultCodeForTest(3);
			CppCallJava.pay(25);
			assertEquals("购买道具：[025] 取消！", ShadowToast.getTextOfLatestToast());
		} finally {
			// The result code is static and outlives this test, so it is reset to the unpaid
			// default even when an assertion fails.
			GameInterface.setResultCodeForTest(2);
		}
	}

	@Test
	public void purchaseRequestIsDroppedBeforeTheScreenAndBilledAfter() throws InterruptedException {
		// Clearing the static activity makes this first request arrive with no screen, and it is
		// expected to show no toast.
		gameMain.mAct = null;
		gameMain.iapRequest(5);
		launchGame();
		gameMain.iapRequest(7);
		ShadowLooper mainLooper = shadowOf(Looper.getMainLooper());
		// Waits while the main looper is idle, up to 250 tries of 20 ms, about 5 seconds, for the
		// billing work to be posted.
		for (int i = 0; i < 250 && mainLooper.isIdle(); i++) {
			Thread.sleep(20);
		}
		mainLooper.idle();
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals("购买道具：[007] 失败！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void cancelledExitToastsAndKeepsPlaying() {
		launchGame();
		CppCallJava.exitGame();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("取消退出", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void moreGamesReachesTheBillingSdk() {
		launchGame();
		CppCallJava.viewMoreGames();
		assertEquals("更多游戏", ShadowToast.getTextOfLatestToast());
	}
}

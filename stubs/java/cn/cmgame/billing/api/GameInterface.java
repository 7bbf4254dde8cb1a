/*
 * Stand-in for the billing SDK's GameInterface, which is served nowhere: only the members the
 * game calls. It bills nothing: every purchase is answered as unpaid unless a test's own call
 * sets another result code.
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

public class GameInterface {

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object arg);
	}

	/** 1 paid, 2 failed, any other cancelled; unpaid unless a test sets it. */
	private static int resultCode = 2;

	/** For tests only: the result code that later purchases are answered with. */
	public static void setResultCodeForTest(int code) {
		resultCode = code;
	}

	public static void initializeApp(Activity activity) {
	}

	public static boolean isMusicEnabled() {
		return true;
	}

	public static void exit(Context context, final GameExitCallback callback) {
		new AlertDialog.Builder(context).setMessage("退出游戏？")
				.setPositiveButton("退出", (dialog, which) -> callback.onConfirmExit())
				.setNegativeButton("取消", (dialog, which) -> callback.onCancelExit())
				.show();
	}

	public static void viewMoreGames(Context context) {
		Toast.makeText(context, "更多游戏", Toast.LENGTH_SHORT).show();
	}

	public static void doBilling(Context context, boolean useSms, boolean repeated,
			String billingIndex, String cpParam, IPayCallback callback) {
		callback.onResult(resultCode, billingIndex, null);
	}
}

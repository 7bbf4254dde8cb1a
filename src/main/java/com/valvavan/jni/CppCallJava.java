/*
 * Bridges native game code to the carrier billing SDK and the analytics SDK for purchases and
 * exit. pay takes a 1-based purchase number and looks up price and name in payinfo. It logs a
 * request event and then either reports success straight away in test mode or starts billing with
 * a zero-padded index. The billing result arrives in payCallback, which toasts it and passes it to
 * native code with the index parsed back to the purchase number. All methods share the static ctx
 * that gameMain sets.
 */
package com.valvavan.jni;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

public class CppCallJava {

	public static Context ctx;
	private static CppCallJava pCppCallJava = new CppCallJava();
	/**
	 * Rows hold {price, item name}, and row n-1 belongs to purchase number n, so valid numbers run
	 * 1 to 25 and anything else throws ArrayIndexOutOfBoundsException.
	 */
	private static String[][] payinfo = {
		{ "600", "购买36000金币" },
		{ "1000", "购买160000金币" },
		{ "600", "购买钻石60" },
		{ "1000", "购买钻石240" },
		{ "1600", "购买加特林"},
		{ "800", "全屏吸金" },
		{ "300", "满级改造，雷明顿散弹枪，只能购买1次" },
		{ "400", "满级改造，M16突击步枪，只能购买1次" },
		{ "400", "满级改造，巴雷特阻击枪，只能购买1次" },
		{ "600", "满级改造，爱国者自动步枪，只能购买1次" },
		{ "600", "满级改造，惩戒者散弹枪，只能购买1次" },
		{ "1000", "满级改造，雷王突击步枪，只能购买1次" },
		{ "200", "特惠大礼包"},
		{ "200", "复活卷一张"},
		{ "200", "抽奖卷礼包" },
		{ "1000", "劲爆大礼包"},
		{ "1000", "战火物资包"},
		{ "800", "关卡解锁"},
		{ "200", "金币福利包"},
		{ "1000", "人狗2购买"},
		{ "600", "弹药礼包"},
		{ "600", "暑期大放送"},
		{ "600", "新手大礼包"},
		{ "1000", "超值大抽奖"},
		{ "1600", "试用购买加特林"}
	};

	public static CppCallJava getInstance() {
		return pCppCallJava;
	}

	public void setContext(Context c) {
		ctx = c;
	}

	public static void exitGame() {
		GameInterface.exit(ctx, new GameInterface.GameExitCallback() {
			public void onConfirmExit() {
				System.exit(0);
			}

			public void onCancelExit() {
				Toast.makeText(ctx, "取消退出", Toast.LENGTH_SHORT).show();
			}
		});
	}

	public static void viewMoreGames() {
		GameInterface.viewMoreGames(ctx);
	}

	public static void pay(int pay_type) {
		Log.e("CppCallJava", "pay star------------------------------------");
		Log.e("CppCallJava", "pay="+pay_type);
		// For pay(3): row 2 gives price 600, userOrderId "10003" and billing index "003".
		int price = Integer.parseInt(payinfo[pay_type - 1][0]);
		String itemName = payinfo[pay_type - 1][1];
		String userOrderId = "1000" + pay_type;
		Log.e("CppCallJava", "price="+price + "   itemName="+itemName + "  userOrderId="
				+ userOrderId);
		sendQingQiuEventInfo(pay_type);
		// Test mode skips the SDK and reports success at once, and the event helpers check the
		// same flag to stay silent.
		if (forTest) {
			payCallBack(pay_type, true);
		} else {
			String billingIndex = getBillingIndex(pay_type);
			GameInterface.doBilling(ctx, true, true, billingIndex, null, payCallback);
		}
		updateTipClarity();
	}
	// Billing indices are zero-padded to three digits
	private static String getBillingIndex(int i) {
			// Valid only for 1 to 99, for example 7 gives "007" and 12 gives "012".
			return (i < 10 ? "00" + i : "0" + i);
	}
	/**
	 * Read by pay and both event helpers, it bypasses real billing when true.
	 */
	static boolean forTest = false;

	public static void payCallBack(int pay_type, boolean b) {
		Log.e("CppCallJava", "pay_type="+pay_type);
		JavaCallCpp.iapResultSuccess(pay_type, b);
		if (b) {
			sendEventInfo(pay_type);
		}
	}

	private static void sendEventInfo(int pay_type) {
		if (!forTest) {
			int price = Integer.parseInt(payinfo[pay_type - 1][0]);
			// Integer division turns the table price into the reported amount, for example 600
			// becomes 6 and 1600 becomes 16.
			price /= 100;
			String itemName = payinfo[pay_type - 1][1];
			UMGameAgent.pay(price, itemName, 1, 0, 1);
		}
	}

	private static void sendQingQiuEventInfo(int pay_type) {
		if (!forTest) {
			String eventId = "请求购买：" + payinfo[pay_type - 1][1];
			MobclickAgent.onEvent(ctx, eventId);
		}
	}
	private static void updateTipClarity(){
	}

	/**
	 * The callback is created once and reused for every doBilling call, so which purchase finished
	 * is known only from billingIndex.
	 */
	static final GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {
		public void onResult(int resultCode, String billingIndex, Object arg2) {
            String result = "";
            boolean ret = false;
            // Code 1 counts as success and 2 as failure, and every other code is reported as
            // cancelled with ret left false.
            switch (resultCode) {
            case 1:
                 result = "购买道具：[" + billingIndex + "] 成功！";
                 ret = true;
                 break;
            case 2:
                 result = "购买道具：[" + billingIndex + "] 失败！";
                 break;
            default:
                 result = "购买道具：[" + billingIndex + "] 取消！";
         }
         Toast.makeText(ctx, result, Toast.LENGTH_SHORT).show();
         // Parsing "003" yields 3, the original purchase number. This path does not call
         // sendEventInfo, so the analytics pay event fires only through payCallBack.
         JavaCallCpp.iapResultSuccess(Integer.parseInt(billingIndex), ret);
	}
};
}

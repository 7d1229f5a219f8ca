package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.net.Connect;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.plugin.PluginManager;
import com.quicksdk.plugin.PluginNode;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for QuickSDK's Payment: makes an SDK order, records it on the stand-in server, calls
 * the before-pay plug-ins and answers unpaid unless a test's own call set the outcome to SUCCESS.
 */
public class Payment {

	private static final Payment sInstance = new Payment();

	private final AtomicLong mNextOrderId = new AtomicLong(System.currentTimeMillis());

	public static Payment getInstance() {
		return sInstance;
	}

	public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
		String sdkOrderID = String.valueOf(mNextOrderId.incrementAndGet());
		QuickSDK.Outcome outcome = QuickSDK.getInstance().takeOutcome();
		Log.d(Sdk.TAG, "pay " + sdkOrderID + " " + orderInfo + " " + outcome);
		Connect.getInstance().recordOrder(sdkOrderID, outcome == QuickSDK.Outcome.SUCCESS);
		PluginManager.getInstance().callPlugins(PluginNode.BEFOER_CHANNEL_PAY, activity, roleInfo, orderInfo,
				orderInfo.getCpOrderID(), sdkOrderID);
		PayNotifier notifier = QuickSDK.getInstance().mPayNotifier;
		if (notifier == null) {
			return;
		}
		if (outcome == QuickSDK.Outcome.SUCCESS) {
			notifier.onSuccess(sdkOrderID, orderInfo.getCpOrderID(), orderInfo.getExtrasParams());
		} else if (outcome == QuickSDK.Outcome.CANCEL) {
			notifier.onCancel(orderInfo.getCpOrderID());
		} else {
			notifier.onFailed(orderInfo.getCpOrderID(), "未支付", "");
		}
	}
}

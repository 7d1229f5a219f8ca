package com.lanvelor.fnsdk.core;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.lanvelor.fnsdk.core.listener.SsjjFNOrderListener;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the FN core's log server: each report is logged under FNLog, and an order id is
 * answered with a new number later on the main thread, as a server's answer arrives.
 */
public class SsjjFNLogManager {

	private static final String TAG = "FNLog";

	private static final SsjjFNLogManager sInstance = new SsjjFNLogManager();

	private final AtomicLong mNextOrderId = new AtomicLong(System.currentTimeMillis());

	public static SsjjFNLogManager getInstance() {
		return sInstance;
	}

	public void logAppOpen(Activity activity) {
		Log.i(TAG, "appOpen " + activity.getPackageName());
	}

	public void logBeforeLogin() {
		Log.i(TAG, "beforeLogin");
	}

	public void logLoginFinish(String uid) {
		Log.i(TAG, "loginFinish uid=" + uid);
	}

	public void logSelectServer(String roleLevel, String uid, String userName, String serverId) {
		Log.i(TAG, "selectServer level=" + roleLevel + " uid=" + uid + " name=" + userName + " server=" + serverId);
	}

	public void logCreateRole(String roleName, String uid, String serverId) {
		Log.i(TAG, "createRole name=" + roleName + " uid=" + uid + " server=" + serverId);
	}

	public void logRoleLevel(String roleLevel, String uid, String serverId) {
		Log.i(TAG, "roleLevel level=" + roleLevel + " uid=" + uid + " server=" + serverId);
	}

	public void getOrderId(final String uid, final String serverId, final String price, String callbackInfo,
			final SsjjFNOrderListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (TextUtils.isEmpty(uid)) {
					listener.onException(new SsjjFNException("uid is empty"));
					return;
				}
				Bundle values = new Bundle();
				values.putString("orderId", String.valueOf(mNextOrderId.incrementAndGet()));
				Log.i(TAG, "order " + values.getString("orderId") + " uid=" + uid + " server=" + serverId + " price=" + price);
				listener.onCompleted(values);
			}
		});
	}
}

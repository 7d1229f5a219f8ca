package com.quicksdk;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.plugin.PluginManager;
import com.quicksdk.plugin.PluginNode;
import com.quicksdk.plugin.PluginStatus;

/**
 * Stand-in for QuickSDK's Sdk: init answers the init notifier and calls the after-init plug-ins,
 * resume and pause call their plug-ins, exit answers the exit notifier, and every call is logged.
 */
public class Sdk {

	static final String TAG = "QuickSDK";

	private static final Sdk sInstance = new Sdk();

	public static Sdk getInstance() {
		return sInstance;
	}

	/** Fails on an empty product code or key. */
	public void init(Activity activity, String productCode, String productKey) {
		Log.d(TAG, "init productCode=" + productCode);
		InitNotifier notifier = QuickSDK.getInstance().mInitNotifier;
		boolean failed = TextUtils.isEmpty(productCode) || TextUtils.isEmpty(productKey);
		PluginManager.getInstance().callPlugins(PluginNode.AFTER_INIT, activity,
				failed ? PluginStatus.INIT_FAILED : PluginStatus.INIT_SUCCESS);
		if (notifier == null) {
			return;
		}
		if (failed) {
			notifier.onFailed("产品码或key为空", "");
		} else {
			notifier.onSuccess();
		}
	}

	public void exit(Activity activity) {
		Log.d(TAG, "exit");
		ExitNotifier notifier = QuickSDK.getInstance().mExitNotifier;
		if (notifier != null) {
			notifier.onSuccess();
		}
	}

	/**
	 * Only logs in this stub, as do the other lifecycle methods save onResume and onPause;
	 * QuickSDK hands these calls to the channel SDK.
	 */
	public void onCreate(Activity activity) {
		Log.d(TAG, "onCreate " + activity);
	}

	public void onStart(Activity activity) {
		Log.d(TAG, "onStart " + activity);
	}

	public void onRestart(Activity activity) {
		Log.d(TAG, "onRestart " + activity);
	}

	public void onResume(Activity activity) {
		Log.d(TAG, "onResume " + activity);
		PluginManager.getInstance().callPlugins(PluginNode.ON_RESUME, activity);
	}

	public void onPause(Activity activity) {
		Log.d(TAG, "onPause " + activity);
		PluginManager.getInstance().callPlugins(PluginNode.ON_PAUSE, activity);
	}

	public void onStop(Activity activity) {
		Log.d(TAG, "onStop " + activity);
	}

	public void onDestroy(Activity activity) {
		Log.d(TAG, "onDestroy " + activity);
	}

	public void onNewIntent(Intent intent) {
		Log.d(TAG, "onNewIntent " + intent);
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode);
	}
}

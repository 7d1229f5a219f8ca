package com.ss.android.common.applog;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the toutiao analytics agent: it logs each call with its values under AppLog. */
public class TeaAgent {

	public static final String TAG = "AppLog";

	/**
	 * Nothing is sent here; the real agent reports these calls.
	 */
	public static void init(TeaConfig config) {
		Log.i(TAG, "init " + config);
	}

	public static void setUserUniqueID(String id) {
		Log.i(TAG, "setUserUniqueID " + id);
	}

	public static void onResume(Activity activity) {
		Log.i(TAG, "onResume " + activity.getLocalClassName());
	}

	public static void onPause(Activity activity) {
		Log.i(TAG, "onPause " + activity.getLocalClassName());
	}
}

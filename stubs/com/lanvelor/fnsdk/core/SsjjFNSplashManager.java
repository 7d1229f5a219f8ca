package com.lanvelor.fnsdk.core;

import android.app.Activity;

/** Stand-in for the FN core's splash, which this build does not have: it only logs the call. */
public class SsjjFNSplashManager {

	public static void showSplash(Activity activity) {
		LogUtil.i("showSplash: no FN splash");
	}
}

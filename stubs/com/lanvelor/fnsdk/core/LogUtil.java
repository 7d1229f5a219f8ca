package com.lanvelor.fnsdk.core;

import android.util.Log;

/** Stand-in for the FN core's log. */
public class LogUtil {

	public static void i(String msg) {
		Log.i("FNSDK", msg);
	}
}

package com.quicksdk.ex;

import android.util.Log;

/** Stand-in for QuickSDK's exception logger. */
public class ExUtils {

	public static void printThrowableInfo(Throwable throwable) {
		Log.e("QuickSDK", Log.getStackTraceString(throwable));
	}
}

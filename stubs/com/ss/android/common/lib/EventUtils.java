package com.ss.android.common.lib;

import android.util.Log;

/** Stand-in for the toutiao analytics events: it logs each event with its values under AppLog. */
public class EventUtils {

	/**
	 * Neither event reaches a server here; the real SDK sends both.
	 */
	public static void setRegister(String method, boolean isSuccess) {
		Log.i("AppLog", "register " + method + " success=" + isSuccess);
	}

	public static void setPurchase(String contentType, String contentName, String contentId, int contentNumber,
			String paymentChannel, String currency, boolean isSuccess, int currencyAmount) {
		Log.i("AppLog", "purchase " + contentType + " " + contentName + "/" + contentId + " x" + contentNumber + " "
				+ paymentChannel + " " + currencyAmount + " " + currency + " success=" + isSuccess);
	}
}

package com.ss.android.common.lib;

import android.util.Log;

import org.json.JSONObject;

/** Stand-in for the toutiao analytics custom events: it logs each event with its values under AppLog. */
public class AppLogNewUtils {

	/**
	 * Sends nothing, unlike the real SDK.
	 */
	public static void onEventV3(String event, JSONObject params) {
		Log.i("AppLog", "event " + event + " " + params);
	}
}

package com.reyun.sdk;

import android.content.Context;
import android.util.Log;

/** Stand-in for the reyun analytics SDK: it logs each call with its values under TrackingIO. */
public class TrackingIO {

	/**
	 * Starts no reporting, unlike the real SDK.
	 */
	public static void initWithKeyAndChannelId(Context context, String appKey, String channelId) {
		Log.i("TrackingIO", "init appKey=" + appKey + " channelId=" + channelId);
	}
}

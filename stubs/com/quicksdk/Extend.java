package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.utility.AppConfig;

import java.util.Arrays;

/**
 * Stand-in for QuickSDK's Extend: the channel type and supported function codes come from the
 * configuration; function 107 switches the account, the others are logged.
 */
public class Extend {

	private static final Extend sInstance = new Extend();

	public static Extend getInstance() {
		return sInstance;
	}

	public int getChannelType() {
		return Integer.parseInt(AppConfig.getInstance().getConfigValue("channelType"));
	}

	public boolean isFunctionSupported(int funcType) {
		return Arrays.asList(AppConfig.getInstance().getConfigValue("functions").split(","))
				.contains(String.valueOf(funcType));
	}

	public void callFunction(Activity activity, int funcType) {
		Log.d(Sdk.TAG, "callFunction " + funcType);
		if (funcType == 107) {
			User.getInstance().switchAccount(activity);
		}
	}
}

package com.quicksdk.utility;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Properties;

/** Stand-in for QuickSDK's configuration: the asset quicksdk.properties, read at application start. */
public class AppConfig {

	private static final AppConfig sInstance = new AppConfig();

	private final Properties mValues = new Properties();

	public static AppConfig getInstance() {
		return sInstance;
	}

	public void load(Context context) {
		try (Reader reader = new InputStreamReader(context.getAssets().open("quicksdk.properties"), "UTF-8")) {
			mValues.load(reader);
		} catch (IOException e) {
			Log.e("QuickSDK", "quicksdk.properties not read", e);
		}
	}

	public String getConfigValue(String key) {
		return mValues.getProperty(key);
	}
}

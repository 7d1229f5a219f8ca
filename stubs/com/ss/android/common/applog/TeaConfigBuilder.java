package com.ss.android.common.applog;

import android.content.Context;

/** Stand-in for the toutiao analytics configuration builder. */
public class TeaConfigBuilder {

	private final TeaConfig mConfig = new TeaConfig();

	/**
	 * The context is dropped here; the real builder keeps it.
	 */
	public static TeaConfigBuilder create(Context context) {
		return new TeaConfigBuilder();
	}

	public TeaConfigBuilder setAppName(String appName) {
		mConfig.mAppName = appName;
		return this;
	}

	public TeaConfigBuilder setChannel(String channel) {
		mConfig.mChannel = channel;
		return this;
	}

	public TeaConfigBuilder setAid(int aid) {
		mConfig.mAid = aid;
		return this;
	}

	public TeaConfig createTeaConfig() {
		return mConfig;
	}
}

package com.ss.android.common.applog;

/** Stand-in for the toutiao analytics configuration that TeaConfigBuilder makes. */
public class TeaConfig {

	String mAppName;
	String mChannel;
	int mAid;

	@Override
	public String toString() {
		return "appName=" + mAppName + " channel=" + mChannel + " aid=" + mAid;
	}
}

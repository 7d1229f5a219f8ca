/*
 * Initialises TeaAgent when the application is created. Its config is built from the SDK's
 * AppConfig values for game name, channel name and app id.
 */
package com.qk.plugin.toutiao;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.quicksdk.plugin.IPlugin;
import com.quicksdk.utility.AppConfig;
import com.ss.android.common.applog.TeaAgent;
import com.ss.android.common.applog.TeaConfigBuilder;

public class OnApplicationOnCreatePlugin implements IPlugin {

	@Override
	public void callPlugin(Object... objects) {
		Context context = (Application) objects[0];
		Log.e("qk.", "OnApplicationOnCreatePlugin");
		// tt_appid must be a decimal integer. Otherwise Integer.valueOf throws and TeaAgent.init
		// is never called.
		TeaAgent.init(TeaConfigBuilder.create(context)
				.setAppName(AppConfig.getInstance().getConfigValue("gameName"))
				.setChannel(AppConfig.getInstance().getConfigValue("channelName"))
				.setAid(Integer.valueOf(AppConfig.getInstance().getConfigValue("tt_appid")))
				.createTeaConfig());
	}
}

package com.quicksdk;

import android.app.Application;
import android.util.Log;

import com.quicksdk.plugin.IPluginInit;
import com.quicksdk.plugin.PluginManager;
import com.quicksdk.plugin.PluginNode;
import com.quicksdk.utility.AppConfig;

/**
 * Stand-in for QuickSDK's Application: reads the configuration, registers the plug-ins it names
 * and calls the application-created plug-ins with this Application.
 */
public class QuickSdkApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		AppConfig.getInstance().load(this);
		PluginManager manager = PluginManager.reset();
		for (String name : AppConfig.getInstance().getConfigValue("plugins").split(",")) {
			try {
				((IPluginInit) Class.forName(name.trim()).getDeclaredConstructor().newInstance()).registerPlugins(manager);
			} catch (ReflectiveOperationException e) {
				Log.e(Sdk.TAG, "plug-in " + name + " not registered", e);
			}
		}
		manager.callPlugins(PluginNode.ONAPPLICATION_ONCREATE, this);
	}
}

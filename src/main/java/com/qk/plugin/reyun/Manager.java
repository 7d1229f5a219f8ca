/*
 * Registers the reyun plug-in with QuickSDK's PluginManager, hooking AfterInitPlugin to the
 * AFTER_INIT node after logging the call.
 */
package com.qk.plugin.reyun;

import android.util.Log;

import com.quicksdk.plugin.IPluginInit;
import com.quicksdk.plugin.PluginManager;
import com.quicksdk.plugin.PluginNode;

public class Manager implements IPluginInit {

	public static final String TAG = "com.qk.plugin";

	@Override
	public void registerPlugins(PluginManager manager) {
		Log.d(TAG, "registerPlugins reyun");
		manager.registerPlugin(PluginNode.AFTER_INIT, new AfterInitPlugin()); // SDK初始化后执行
	}
}

/*
 * Registers the analytics plugins with the SDK's PluginManager. Each plugin is bound to the node
 * at which the SDK should invoke it: application create, activity resume and pause, before channel
 * pay, after login, and setting the game role.
 */
package com.qk.plugin.toutiao;

import android.util.Log;

import com.quicksdk.plugin.IPluginInit;
import com.quicksdk.plugin.PluginManager;
import com.quicksdk.plugin.PluginNode;

public class Manager implements IPluginInit {

	public static final String TAG = "com.qk.plugin";

	@Override
	public void registerPlugins(PluginManager manager) {
		Log.d(TAG, "registerPlugins");
		manager.registerPlugin(PluginNode.ONAPPLICATION_ONCREATE, new OnApplicationOnCreatePlugin()); // Application创建时执行
		manager.registerPlugin(PluginNode.ON_RESUME, new OnActivityOnResumePlugin()); // 在游戏主Activity中执行
		manager.registerPlugin(PluginNode.ON_PAUSE, new OnPauseActivityPlugin()); // 在游戏主Activity中执行

		manager.registerPlugin(PluginNode.BEFOER_CHANNEL_PAY, new OnPayPlugin()); // 在支付时,由SDK执行

		manager.registerPlugin(PluginNode.AFTER_LOGIN, new AfterLoginPlugin());
		manager.registerPlugin(PluginNode.SET_GAME_ROLE, new SetGameRolePlugin());
	}
}

package com.quicksdk.plugin;

/** Stand-in for QuickSDK's plug-in nodes: where in the SDK's flow a plug-in is called. */
public enum PluginNode {
	ONAPPLICATION_ONCREATE, AFTER_INIT, AFTER_LOGIN, SET_GAME_ROLE, BEFOER_CHANNEL_PAY, ON_RESUME, ON_PAUSE
}

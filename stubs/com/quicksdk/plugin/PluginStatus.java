package com.quicksdk.plugin;

/** Stand-in for the status QuickSDK hands to the after-init and after-login plug-ins. */
public enum PluginStatus {
	INIT_SUCCESS, INIT_FAILED, LOGIN_SUCCESS, LOGIN_FAILED
}

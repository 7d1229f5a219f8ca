package com.quicksdk.plugin;

/** Stand-in for QuickSDK's plug-in: called with the arguments of the node it is registered for. */
public interface IPlugin {
	void callPlugin(Object... objects);
}

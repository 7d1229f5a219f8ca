package com.quicksdk.plugin;

/** Stand-in for QuickSDK's plug-in package entry, named in the configuration's plugins. */
public interface IPluginInit {
	void registerPlugins(PluginManager manager);
}

package com.quicksdk.plugin;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/** Stand-in for QuickSDK's plug-in registry: the plug-ins of each node, called in order. */
public class PluginManager {

	private static PluginManager sInstance = new PluginManager();

	private final Map<PluginNode, List<IPlugin>> mPlugins = new EnumMap<PluginNode, List<IPlugin>>(PluginNode.class);

	public static PluginManager getInstance() {
		return sInstance;
	}

	/** An empty registry, built anew at each application start. */
	public static PluginManager reset() {
		sInstance = new PluginManager();
		return sInstance;
	}

	public void registerPlugin(PluginNode node, IPlugin plugin) {
		if (!mPlugins.containsKey(node)) {
			mPlugins.put(node, new ArrayList<IPlugin>());
		}
		mPlugins.get(node).add(plugin);
	}

	public void callPlugins(PluginNode node, Object... objects) {
		if (mPlugins.containsKey(node)) {
			for (IPlugin plugin : mPlugins.get(node)) {
				plugin.callPlugin(objects);
			}
		}
	}
}

/*
 * Each field is set once, when the class loads. A missing or non-"true" setting leaves
 * isInitAfterTwoLevel false, and the fields stay writable, as tests swap APPKEY.
 */
package com.qk.plugin.reyun;

import com.quicksdk.utility.AppConfig;

/**
 * The reyun plug-in's settings. The app key and whether TrackingIO waits for the role's second
 * level come from QuickSDK's configuration; isInited tells whether TrackingIO has been started.
 */
public class ParamsUtils {

	public static String APPKEY = AppConfig.getInstance().getConfigValue("reyun_appkey");

	public static boolean isInitAfterTwoLevel = Boolean.parseBoolean(
			AppConfig.getInstance().getConfigValue("reyun_init_after_two_level"));

	public static boolean isInited = false;
}

package com.lanvelor.fnsdk.core.entity;

/** Stand-in for the FN core's names of the adapter functions a game may ask about. */
public class SsjjFNTag {
	public static final String FUNC_logout = "logout";
	public static final String FUNC_switchUser = "switchUser";
	public static final String FUNC_showPlatformExitDialog = "showPlatformExitDialog";
	public static final String FUNC_showBBS = "showBBS";
	public static final String FUNC_showUserCenter = "showUserCenter";
	public static final String FUNC_showFloatBar = "showFloatBar";
	public static final String FUNC_hideFloatBar = "hideFloatBar";
}

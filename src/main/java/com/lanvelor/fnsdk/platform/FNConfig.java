/*
 * Shared, mutable static identifiers with no initialisers, so each reads null until some code
 * assigns it.
 */
package com.lanvelor.fnsdk.platform;

/**
 * The FN identifiers of this build. FNAdapterQuick's constructor fills them from FNConfigQuick, and
 * toUser writes fn_platformId and fn_gameId into the user's ext as fnpid and fngid.
 */
public class FNConfig {

	public static String fn_gameId;
	public static String fn_platformId;
	public static String fn_platformTag;
}

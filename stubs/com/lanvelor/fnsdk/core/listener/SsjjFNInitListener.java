package com.lanvelor.fnsdk.core.listener;

/** Stand-in for the FN core's init result listener. */
public interface SsjjFNInitListener {
	void onSucceed();

	void onFailed(String msg);
}

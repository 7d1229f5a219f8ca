package com.lanvelor.fnsdk.core.listener;

/** Stand-in for the FN core's exit listener. */
public interface SsjjFNExitListener {
	void onCompleted();
}

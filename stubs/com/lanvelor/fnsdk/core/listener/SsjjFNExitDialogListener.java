package com.lanvelor.fnsdk.core.listener;

/** Stand-in for the FN core's exit dialog listener. */
public interface SsjjFNExitDialogListener {
	void onExit();

	void onCancel();
}

package com.lanvelor.fnsdk.core.listener;

/** Stand-in for the FN core's payment result listener. */
public interface SsjjFNPayListener {
	void onSucceed();

	void onFailed(String msg);

	void onCancel();
}

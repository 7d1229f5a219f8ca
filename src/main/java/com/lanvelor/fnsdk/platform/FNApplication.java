/*
 * Application class that runs the QuickSdkApplication setup unchanged and adds nothing of its own.
 */
package com.lanvelor.fnsdk.platform;

import com.quicksdk.QuickSdkApplication;

public class FNApplication extends QuickSdkApplication{

	@Override
	public void onCreate() {
		super.onCreate();
	}
	
}

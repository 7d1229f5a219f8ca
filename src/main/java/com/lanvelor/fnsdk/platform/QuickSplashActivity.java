/*
 * Splash screen on a white background. When the splash stops, it starts the activity in this
 * package that handles the com.lanvelor.fnsdk.game.MAIN action, then closes itself.
 */
package com.lanvelor.fnsdk.platform;

import android.content.Intent;
import android.graphics.Color;

import com.quicksdk.QuickSdkSplashActivity;

public class QuickSplashActivity extends QuickSdkSplashActivity {

	@Override
	public int getBackgroundColor()
	{
		return Color.WHITE;
	}

	@Override
	public void onSplashStop() {
		Intent intent = new Intent();
		intent.setPackage(getPackageName());
		intent.setAction("com.lanvelor.fnsdk.game.MAIN");

		startActivity(intent);

		finish();
	}

}

/*
 * Forwards the game activity's resume, passed as objects[0], to TeaAgent.onResume. It pairs with
 * OnPauseActivityPlugin.
 */
package com.qk.plugin.toutiao;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.plugin.IPlugin;
import com.ss.android.common.applog.TeaAgent;

public class OnActivityOnResumePlugin implements IPlugin{

	@Override
	public void callPlugin(Object... objects) {
		Activity activity = (Activity) objects[0];

		Log.e("qk.", "OnActivityOnResumePlugin");
		TeaAgent.onResume(activity);
	}

}

/*
 * Forwards the game activity's pause to TeaAgent.onPause, matching the resume call in
 * OnActivityOnResumePlugin.
 */
package com.qk.plugin.toutiao;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.plugin.IPlugin;
import com.ss.android.common.applog.TeaAgent;

public class OnPauseActivityPlugin implements IPlugin{

	@Override
	public void callPlugin(Object... objects) {
		Activity activity = (Activity) objects[0];

		Log.e("qk.", "OnPauseActivityPlugin");
		TeaAgent.onPause(activity);
	}

}

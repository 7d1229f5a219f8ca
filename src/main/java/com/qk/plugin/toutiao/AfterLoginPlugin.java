/*
 * Tells the analytics library whether the channel login succeeded. On success it also sets the
 * library's user unique id from the UserInfo in objects[2]. Any exception, such as a failed cast,
 * is printed and swallowed.
 */
package com.qk.plugin.toutiao;

import android.util.Log;

import com.quicksdk.entity.UserInfo;
import com.quicksdk.plugin.IPlugin;
import com.quicksdk.plugin.PluginStatus;
import com.ss.android.common.applog.TeaAgent;
import com.ss.android.common.lib.EventUtils;

public class AfterLoginPlugin implements IPlugin{

	@Override
	public void callPlugin(Object... objects) {
		Log.d(Manager.TAG, "call AfterLoginPlugin");

		PluginStatus status  = (PluginStatus) objects[1];

		try {
			if (status == PluginStatus.LOGIN_SUCCESS) {
				UserInfo userInfo = (UserInfo) objects[2];

				EventUtils.setRegister("channel_login", true);
				TeaAgent.setUserUniqueID(userInfo.getUID());
			} else {
				EventUtils.setRegister("channel_login", false);
			}	
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

}

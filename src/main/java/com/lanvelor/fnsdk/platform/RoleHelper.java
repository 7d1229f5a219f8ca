/*
 * A single static call starts a new thread that sends uid, server_id and role_id to the
 * /v2/users/roleinfo path through Connect and waits there for the result. It then posts back to
 * the activity's UI thread, where exactly one listener method runs.
 */
package com.lanvelor.fnsdk.platform;

import android.app.Activity;

import com.quicksdk.net.ApiResult;
import com.quicksdk.net.Connect;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Looks up a role's record on the QuickSDK server, whose data carries the role's creation_time.
 */
public class RoleHelper {

	public interface RoleInfoListener {
		void onSucceed(JSONObject userinfo);

		void onFailed(String msg);
	}

	/**
	 * Asks the server off the UI thread, as OnPayPlugin asks for pay status, and hands the answer's
	 * data, or its error, to the listener on the UI thread.
	 */
	public static void getRoleCreateTime(final Activity activity, final String uid, final String serverId,
			final String roleId, final RoleInfoListener listener) {
		new Thread(new Runnable() {

			@Override
			public void run() {
				HashMap<String, Object> maps = new HashMap<String, Object>();
				maps.put("uid", uid);
				maps.put("server_id", serverId);
				maps.put("role_id", roleId);
				// extramsNetApi hands its result back directly, so this thread waits here;
				// resultObj is final so that the UI runnable can read it.
				final ApiResult<JSONObject> resultObj = Connect.getInstance()
						.extramsNetApi(activity, "/v2/users/roleinfo", maps);
				activity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						if (resultObj.getResult()) {
							listener.onSucceed(resultObj.getData());
						} else {
							listener.onFailed(resultObj.getError());
						}
					}
				});
			}
		}).start();
	}
}

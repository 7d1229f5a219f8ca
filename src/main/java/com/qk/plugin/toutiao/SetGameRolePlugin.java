/*
 * Reports the player's role to the analytics library as an upRoleInfo event when the SDK sets the
 * game role. It proceeds only if a UserInfo exists and its isStopCreateRole() is true. It also
 * needs a non-null activity, role and role id. The JSON is built and sent on the UI thread.
 */
package com.qk.plugin.toutiao;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.plugin.IPlugin;
import com.ss.android.common.lib.AppLogNewUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SetGameRolePlugin implements IPlugin{

	private GameRoleInfo roleInfo = null;
	private Activity activity = null;
	private UserInfo userInfo = null;

	@Override
	public void callPlugin(Object... objects) {
		Log.d(Manager.TAG, "call SetGameRolePlugin");
		userInfo = User.getInstance().getUserInfo();
		if(userInfo == null){
			return;
		}
		if(!userInfo.isStopCreateRole()){
			return;
		}
		activity = (Activity) objects[0];
		roleInfo = (GameRoleInfo) objects[1];
		if(activity == null || roleInfo == null || roleInfo.getGameRoleID() == null){
			Log.d(Manager.TAG, "无法获取到roleInfo中的数据");
			return;
		}

		// The runnable reads the roleInfo field when it runs, not when it is posted. A later call
		// that overwrites the field before then changes what is sent.
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				final JSONObject dataObj = new JSONObject();
				try {
					dataObj.put("roleId", roleInfo.getGameRoleID()); // 游戏角色身份id
					dataObj.put("roleName", roleInfo.getGameRoleName()); // 游戏角色昵称
					dataObj.put("roleLevel", roleInfo.getGameRoleLevel()); // 游戏角色等级
					dataObj.put("serverId", roleInfo.getServerID()); // 游戏角色所在区服的id
					dataObj.put("serverName", roleInfo.getServerName()); // 游戏角色所在区服的名称
					dataObj.put("createTime", roleInfo.getRoleCreateTime()); // 游戏角色创建时间
					dataObj.put("vipLevel", roleInfo.getVipLevel()); // 游戏角色vip等级
					
					AppLogNewUtils.onEventV3("upRoleInfo", dataObj);
				} catch (JSONException e) {
					Log.d(Manager.TAG, "call SetGameRolePlugin  JSONException cj");
                    AppLogNewUtils.onEventV3("upRoleInfo", null);
					e.printStackTrace();
				}
			}
		});

	}
}

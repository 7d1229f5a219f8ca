package com.quicksdk;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.net.Connect;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.quicksdk.plugin.PluginManager;
import com.quicksdk.plugin.PluginNode;
import com.quicksdk.plugin.PluginStatus;

import java.util.UUID;

/**
 * Stand-in for QuickSDK's User: login signs in the guest made on this device, a switch makes
 * another guest, and the role a game sets is recorded on the stand-in server (Connect).
 */
public class User {

	private static final User sInstance = new User();

	private UserInfo mUserInfo;

	public static User getInstance() {
		return sInstance;
	}

	/**
	 * Signs in the device's local guest with no login screen, answering as setNextOutcome chose;
	 * QuickSDK shows the channel's login instead.
	 */
	public void login(Activity activity) {
		LoginNotifier notifier = QuickSDK.getInstance().mLoginNotifier;
		QuickSDK.Outcome outcome = QuickSDK.getInstance().takeOutcome();
		if (outcome == QuickSDK.Outcome.FAILED || outcome == QuickSDK.Outcome.CANCEL) {
			Log.d(Sdk.TAG, "login " + outcome);
			PluginManager.getInstance().callPlugins(PluginNode.AFTER_LOGIN, activity, PluginStatus.LOGIN_FAILED, null);
			if (notifier != null && outcome == QuickSDK.Outcome.CANCEL) {
				notifier.onCancel();
			} else if (notifier != null) {
				notifier.onFailed("登录失败", "");
			}
			return;
		}
		mUserInfo = guest(activity, false);
		Log.d(Sdk.TAG, "login uid=" + mUserInfo.getUID());
		PluginManager.getInstance().callPlugins(PluginNode.AFTER_LOGIN, activity, PluginStatus.LOGIN_SUCCESS, mUserInfo);
		if (notifier != null) {
			notifier.onSuccess(mUserInfo);
		}
	}

	/** Extend's function 107: signs in another guest. */
	void switchAccount(Activity activity) {
		SwitchAccountNotifier notifier = QuickSDK.getInstance().mSwitchAccountNotifier;
		QuickSDK.Outcome outcome = QuickSDK.getInstance().takeOutcome();
		if (outcome == QuickSDK.Outcome.FAILED || outcome == QuickSDK.Outcome.CANCEL) {
			if (notifier != null && outcome == QuickSDK.Outcome.CANCEL) {
				notifier.onCancel();
			} else if (notifier != null) {
				notifier.onFailed("切换失败", "");
			}
			return;
		}
		mUserInfo = guest(activity, true);
		Log.d(Sdk.TAG, "switch uid=" + mUserInfo.getUID());
		if (notifier != null) {
			notifier.onSuccess(mUserInfo);
		}
	}

	/** The device's guest, kept in preferences; another replaces it with a new one. */
	private UserInfo guest(Activity activity, boolean another) {
		SharedPreferences prefs = activity.getSharedPreferences("quicksdk_guest", Activity.MODE_PRIVATE);
		String uid = prefs.getString("uid", null);
		if (uid == null || another) {
			uid = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
			prefs.edit().putString("uid", uid).apply();
		}
		return new UserInfo(uid, "guest_" + uid.substring(0, 6), UUID.randomUUID().toString(), true);
	}

	public void logout(Activity activity) {
		LogoutNotifier notifier = QuickSDK.getInstance().mLogoutNotifier;
		UserInfo userInfo = mUserInfo;
		mUserInfo = null;
		Log.d(Sdk.TAG, "logout " + userInfo);
		if (notifier != null && userInfo == null) {
			notifier.onFailed("未登录", "");
		} else if (notifier != null) {
			notifier.onSuccess();
		}
	}

	public UserInfo getUserInfo() {
		return mUserInfo;
	}

	public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreateRole) {
		Log.d(Sdk.TAG, "setGameRoleInfo create=" + isCreateRole + " " + roleInfo);
		Connect.getInstance().recordRole(roleInfo, isCreateRole);
		PluginManager.getInstance().callPlugins(PluginNode.SET_GAME_ROLE, activity, roleInfo, isCreateRole);
	}
}

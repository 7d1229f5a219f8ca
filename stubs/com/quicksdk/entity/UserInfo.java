package com.quicksdk.entity;

/** Stand-in for QuickSDK's signed-in user. */
public class UserInfo {

	private final String mUID;
	private final String mUserName;
	private final String mToken;
	private final boolean mStopCreateRole;

	public UserInfo(String uid, String userName, String token, boolean stopCreateRole) {
		mUID = uid;
		mUserName = userName;
		mToken = token;
		mStopCreateRole = stopCreateRole;
	}

	public String getUID() {
		return mUID;
	}

	public String getUserName() {
		return mUserName;
	}

	public String getToken() {
		return mToken;
	}

	public boolean isStopCreateRole() {
		return mStopCreateRole;
	}

	@Override
	public String toString() {
		return "uid=" + mUID + " name=" + mUserName;
	}
}

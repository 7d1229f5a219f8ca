package com.quicksdk.entity;

/**
 * Stand-in for QuickSDK's role. It keeps the fields that its callers read; the setters of the
 * others take their values and drop them.
 */
public class GameRoleInfo {

	private String mServerID;
	private String mServerName;
	private String mGameRoleName;
	private String mGameRoleID;
	private String mGameUserLevel;
	private String mVipLevel;
	private String mRoleCreateTime;

	public void setServerID(String serverID) {
		mServerID = serverID;
	}

	public String getServerID() {
		return mServerID;
	}

	public void setServerName(String serverName) {
		mServerName = serverName;
	}

	public String getServerName() {
		return mServerName;
	}

	public void setGameRoleName(String gameRoleName) {
		mGameRoleName = gameRoleName;
	}

	public String getGameRoleName() {
		return mGameRoleName;
	}

	public void setGameRoleID(String gameRoleID) {
		mGameRoleID = gameRoleID;
	}

	public String getGameRoleID() {
		return mGameRoleID;
	}

	public void setGameUserLevel(String gameUserLevel) {
		mGameUserLevel = gameUserLevel;
	}

	public String getGameRoleLevel() {
		return mGameUserLevel;
	}

	public void setVipLevel(String vipLevel) {
		mVipLevel = vipLevel;
	}

	public String getVipLevel() {
		return mVipLevel;
	}

	public void setRoleCreateTime(String roleCreateTime) {
		mRoleCreateTime = roleCreateTime;
	}

	public String getRoleCreateTime() {
		return mRoleCreateTime;
	}

	/**
	 * QuickSDK's GameRoleInfo keeps the values of these setters, down to setFriendlist.
	 */
	public void setGameBalance(String gameBalance) {
	}

	public void setPartyName(String partyName) {
	}

	public void setPartyId(String partyId) {
	}

	public void setGameRoleGender(String gameRoleGender) {
	}

	public void setGameRolePower(String gameRolePower) {
	}

	public void setPartyRoleId(String partyRoleId) {
	}

	public void setPartyRoleName(String partyRoleName) {
	}

	public void setProfessionId(String professionId) {
	}

	public void setProfession(String profession) {
	}

	public void setFriendlist(String friendlist) {
	}

	@Override
	public String toString() {
		return "server=" + mServerID + "/" + mServerName + " role=" + mGameRoleID + "/" + mGameRoleName
				+ " level=" + mGameUserLevel + " createTime=" + mRoleCreateTime;
	}
}

package com.quicksdk.net;

import android.content.Context;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Stand-in for the QuickSDK server: answers an order's pay status and a role's record from what
 * the stand-in's Payment and User recorded, and fails for anything it has no record of.
 */
public class Connect {

	private static final Connect sInstance = new Connect();

	private final Map<String, Boolean> mPaidOrders = new ConcurrentHashMap<String, Boolean>();
	private final Map<String, String> mRoleCreationTimes = new ConcurrentHashMap<String, String>();

	public static Connect getInstance() {
		return sInstance;
	}

	public void recordOrder(String sdkOrderID, boolean paid) {
		mPaidOrders.put(sdkOrderID, paid);
	}

	/** A role's creation time is the time its creation was first reported. */
	public void recordRole(GameRoleInfo roleInfo, boolean isCreateRole) {
		if (isCreateRole) {
			mRoleCreationTimes.putIfAbsent(roleInfo.getServerID() + "/" + roleInfo.getGameRoleID(),
					String.valueOf(System.currentTimeMillis() / 1000));
		}
	}

	public ApiResult<JSONObject> extramsNetApi(Context context, String path, HashMap<String, Object> params) {
		Log.d("QuickSDK", "server " + path + " " + params);
		if ("/v2/users/checkpaystatus".equals(path) && mPaidOrders.containsKey(params.get("order_no"))) {
			String payStatus = mPaidOrders.get(params.get("order_no")) ? "1" : "0";
			return new ApiResult<JSONObject>(new JSONObject(Collections.singletonMap("pay_status", payStatus)), null);
		}
		String role = params.get("server_id") + "/" + params.get("role_id");
		if ("/v2/users/roleinfo".equals(path) && mRoleCreationTimes.containsKey(role)) {
			String creationTime = mRoleCreationTimes.get(role);
			return new ApiResult<JSONObject>(new JSONObject(Collections.singletonMap("creation_time", creationTime)), null);
		}
		return new ApiResult<JSONObject>(null, "no record: " + path + " " + params);
	}
}

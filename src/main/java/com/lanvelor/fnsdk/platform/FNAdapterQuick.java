/*
 * Bridges the game-facing SsjjFNAdapter calls to QuickSDK. init registers QuickSDK notifiers that
 * forward results to the listeners stored here, then starts the SDK. Login, pay, switch and exit
 * requests go out to QuickSDK, and its notifier callbacks come back through the stored listener
 * fields. The log* methods cache the server and role fields and the current user id, which later
 * feed role submission and the role block of each payment. Lifecycle hooks forward to the SDK with
 * the Activity stored by init, login or pay, so init must run before them.
 */
package com.lanvelor.fnsdk.platform;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.lanvelor.fnsdk.core.LogUtil;
import com.lanvelor.fnsdk.core.SsjjFNAdapter;
import com.lanvelor.fnsdk.core.SsjjFNException;
import com.lanvelor.fnsdk.core.SsjjFNLogManager;
import com.lanvelor.fnsdk.core.SsjjFNSplashManager;
import com.lanvelor.fnsdk.core.entity.SsjjFNProduct;
import com.lanvelor.fnsdk.core.entity.SsjjFNTag;
import com.lanvelor.fnsdk.core.entity.SsjjFNUser;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitDialogListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNInitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNOrderListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNPayListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FNAdapterQuick extends SsjjFNAdapter {

	/**
	 * Last Activity passed to init, login or pay. Lifecycle hooks, dialogs, toasts and role
	 * submission all use it, and it stays null until one of those has run on the UI thread.
	 */
	private Activity mActivity = null;

	/**
	 * Server order id joined to the paying user's uid by an underscore; each order response
	 * rewrites it.
	 */
	private String mFNSDKOrderId = "";

	/**
	 * Each listener is read by the notifier callbacks set in initSdkListener, and every callback
	 * checks it for null, so a result with no listener set is dropped.
	 */
	private SsjjFNInitListener mInitListener;
	private SsjjFNUserListener mUserListener;
	private SsjjFNPayListener mPayListener;
	private SsjjFNExitDialogListener mExitDialogListener;

	/**
	 * Mapped user id. Login or switch sets it, and logLoginFinish replaces it only with a
	 * non-blank id; log calls and the role lookup use it.
	 */
	private String mUid;

	/**
	 * Role fields cached by the log* methods; any field not yet logged goes into GameRoleInfo as
	 * null in submitRoleInfo or pay.
	 */
	private String mServerId, mServerName, mRoleId, mRoleName, mRoleLevel;

	/**
	 * Copies the Quick ids into the shared FNConfig at construction, and toUser later reads them
	 * from there.
	 */
	FNAdapterQuick() {
		FNConfig.fn_gameId = FNConfigQuick.fn_gameId;
		FNConfig.fn_platformId = FNConfigQuick.fn_platformId;
		FNConfig.fn_platformTag = FNConfigQuick.fn_platformTag;
	}

	@Override
	public boolean isSurportFunc(String funcName) {
		// The supported list is rebuilt on each call, so the answer follows what Extend reports at
		// that moment.
		return isIn(funcName, getSupportFuncs());
	}

	@Override
	public void init(final Activity activity, final SsjjFNInitListener initListener) {

		// Everything here is posted to the UI thread, so the listener and Activity are stored when
		// the runnable runs, not when init returns.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mActivity = activity;
            	// AppOpen日志
            	SsjjFNLogManager.getInstance().logAppOpen(activity);

            	// 显示闪屏
            	SsjjFNSplashManager.showSplash(activity);

            	mInitListener = initListener;
            	// Notifiers are registered before Sdk init so that an init result finds
            	// InitNotifier already in place.
            	initSdkListener();

				Sdk.getInstance().init(activity, FNConfigQuick.productCode, FNConfigQuick.productKey);	//初始化，替换为CP申请的值
            	Sdk.getInstance().onCreate(mActivity);

			}
		});

	}

	@Override
	public void setUserListener(SsjjFNUserListener listener) {
		mUserListener = listener;
	}

	@Override
	public void login(final Activity activity) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
		        // 发起登录前
		        SsjjFNLogManager.getInstance().logBeforeLogin();

            	mActivity = activity;
				// The result comes back through the LoginNotifier set in initSdkListener, not from
				// this call.
				User.getInstance().login(mActivity);
			}
		});
	}

	/**
	 * Packs the raw and mapped ids, the name, the token and the config ids into a JSON string for
	 * user.ext. A JSONException only prints, leaving whatever keys were already put.
	 */
	private SsjjFNUser toUser(String srcUid, String uid, String name, String token) {
		JSONObject ext = new JSONObject();
		try {
			ext.put("srcUid", srcUid);
			ext.put("uid", uid);
			ext.put("name", name);
			ext.put("token", token);
			ext.put("versionSDK", "2.3.6");
			ext.put("fnpid", FNConfig.fn_platformId);
			ext.put("fngid", FNConfig.fn_gameId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	
		SsjjFNUser user = new SsjjFNUser();
		user.uid = uid;
		user.name = name;
		user.ext = ext.toString();

		return user;
	}
	
	public void loginSuccess(UserInfo userInfo) {
		if (mUserListener != null) {
			// A null UserInfo is reported as a login failure. With no user listener set, nothing
			// happens and mUid keeps its old value.
			if(userInfo == null){
				mUserListener.onLoginFailed("获取用户信息失败!");
			}else{
				LogUtil.i("channelId: "+Extend.getInstance().getChannelType());
				String srcUid = userInfo.getUID();
				String name = userInfo.getUserName();
				String token = userInfo.getToken();
				// 映射到分纳用户ID和token
				SsjjFNUser user = toUser(srcUid, Extend.getInstance().getChannelType()+"_"+srcUid, name, token);
				mUid = user.uid;
				mUserListener.onLoginSucceed(user);
			}			
		}
	}

	public void switchSuccess(UserInfo userInfo) {
		if (mUserListener != null) {
			if(userInfo == null){
				// Unlike login, a null user here only shows a toast and the user listener is not
				// told.
				Toast.makeText(mActivity, "切换帐号失败，帐号信息为空",  Toast.LENGTH_LONG).show();
			}else{
				LogUtil.i("channelId: "+Extend.getInstance().getChannelType());
				String srcUid = userInfo.getUID();
				String name = userInfo.getUserName();
				String token = userInfo.getToken();
				// 映射到分纳用户ID和token
				SsjjFNUser user = toUser(srcUid, Extend.getInstance().getChannelType()+"_"+srcUid, name, token);
				mUid = user.uid;
				mUserListener.onSwitchUser(user);
			}
		}
	}

	@Override
	public void pay(final Activity activity, final SsjjFNProduct productInfo, final SsjjFNPayListener listener) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mActivity = activity;
				// Only the latest pay listener is kept, so a second pay before the first result
				// rebinds PayNotifier results to the new listener.
				mPayListener = listener;

		        // 请求订单号
		        SsjjFNLogManager.getInstance().getOrderId(productInfo.uid, productInfo.serverId,
		        		productInfo.price, productInfo.callbackInfo, new SsjjFNOrderListener() {

		        	// An order request error goes straight to this call's listener, and QuickSDK
		        	// pay is never started.
		        	@Override
		        	public void onException(SsjjFNException e) {
		        		Log.d("mFNSDKOrderId", String.valueOf(e.getMessage()));
		        		if (listener != null) {
		        			listener.onFailed(e.getMessage());
		        		}
		        	}

		        	@Override
		        	public void onCompleted(Bundle values) {
		        		mFNSDKOrderId = values.getString("orderId") + "_" + productInfo.uid;


		    	// Recovers the server order id before the first underscore; for example, orderId
		    	// A1 with uid 9 gives A1_9, then A1.
		    	String curOrderId = mFNSDKOrderId.split("_") [0];
		    	// The extras carry the order id, callback info, server and uid joined by marker
		    	// separators; for example, A1, cb, 5 and 9 give A1c__cbs__5u__9.
		    	String ext = curOrderId + "c__" + productInfo.callbackInfo + "s__" + productInfo.serverId + "u__" + productInfo.uid;

		    	float money = 0f;
		    	int count = 0;
		    	// Parsing runs in order. A bad price leaves both money and count at 0, and a bad
		    	// count keeps the parsed money with count 0.
		    	try {
		    		money = Float.valueOf(productInfo.price);
		    		count = Integer.valueOf(productInfo.productCount);
		    	} catch (NumberFormatException e) {
		    		e.printStackTrace();
		    	}

				// Role data comes from the fields cached by the log* calls, so a pay before any
				// role is logged sends null role fields.
				GameRoleInfo gameRoleInfo = new GameRoleInfo();         //游戏角色信息

				//以下为必传项
				gameRoleInfo.setServerID(mServerId);                    //游戏区服ID,比如1区 2区
				gameRoleInfo.setServerName(mServerName);	                //游戏区服名称
				gameRoleInfo.setGameRoleName(mRoleName);	                //游戏角色名称
				gameRoleInfo.setGameRoleID(mRoleId);				        //角色ID
				gameRoleInfo.setGameUserLevel(mRoleLevel);	            //游戏角色等级

				//以下为非必须要传，但是还是希望能给出更多的参数值，让SDK可以帮到您提供更准确的统计功能以及运营数据支撑
				gameRoleInfo.setVipLevel("");	            	//VIP等级
				gameRoleInfo.setGameBalance("");		        //角色拥有游戏币
				gameRoleInfo.setPartyName("");			    	//公会名称

				OrderInfo order = new OrderInfo();
				order.setCpOrderID(curOrderId);	//如果您有自己的订单系统，请传您自己的订单号, 必传且唯一
				order.setGoodsName(productInfo.productName);	//商品名称
				order.setCount(count);                          // 购买数量
				order.setAmount(money);	//总额
				order.setGoodsID(productInfo.productId);	//商品ID
				order.setExtrasParams(ext); //此字段游戏客户端必传。如果额外参数不需要透传，则”“

				// The outcome arrives through PayNotifier, which forwards it to mPayListener.
				Payment.getInstance().pay(activity, order, gameRoleInfo);
		        	}
		        });
			}
		});
	}

	@Override
	public void logLoginFinish(String uid) {
		// A null or blank uid is still logged but does not overwrite the id from login.
		if (uid != null && uid.trim().length() > 0) {
			mUid = uid;
		}

		SsjjFNLogManager.getInstance().logLoginFinish(uid);
	}

	@Override
	public void logSelectServer(String roleLevel, String userName,
			String serverId) {
		// Caches the level and server for later role submission and pay, but submits no role info
		// itself.
		mRoleLevel = roleLevel;
		mServerId = serverId;

		SsjjFNLogManager.getInstance().logSelectServer(roleLevel, mUid, userName, serverId);
	}

	@Override
	public void logCreateRole(String roleId, String roleName, String serverId, String serverName) {
		mRoleId = roleId;
		mRoleName = roleName;
		mServerId = serverId;
		mServerName = serverName;

		SsjjFNLogManager.getInstance().logCreateRole(roleName, mUid, serverId);

		// true marks this submission to QuickSDK as role creation.
		submitRoleInfo(true);
	}

	@Override
	public void logRoleLevel(String roleLevel, String serverId) {
		mRoleLevel = roleLevel;
		mServerId = serverId;
		SsjjFNLogManager.getInstance().logRoleLevel(roleLevel, mUid, serverId);
		
		submitRoleInfo(false);
	}

	/**
	 * Refreshes all cached role fields, then submits them as a non-creation update. Unlike the
	 * other log methods, it sends nothing to SsjjFNLogManager.
	 */
	@Override
	public void logEnterGame(String roleId, String roleName, String roleLevel, String serverId, String serverName) {
		mRoleId = roleId;
		mRoleName = roleName;
		mRoleLevel = roleLevel;
		mServerId = serverId;
		mServerName = serverName;
		
		submitRoleInfo(false);
	}

	@Override
	public void logout(Activity activity) {
		User.getInstance().logout(activity);
	}

	@Override
	public void exit(SsjjFNExitListener listener) {
		// Completes at once without calling QuickSDK; the SDK exit runs only through
		// showPlatformExitDialog.
		if (listener != null) {
			listener.onCompleted();
		}
	}

	@Override
	public void switchUser(Activity activity) {
		// The result arrives through SwitchAccountNotifier, which calls switchSuccess.
		Extend.getInstance().callFunction(activity, 107);	// 切换帐号
	}

	@Override
	public void showBBS(Activity activity) {
		Extend.getInstance().callFunction(activity, 101);	// 论坛
	}

	@Override
	public void showUserCenter(Activity activity) {
		Extend.getInstance().callFunction(activity, 102);	// 用户中心
	}

	@Override
	public void showFloatBar(Activity activity) {
		Extend.getInstance().callFunction(activity, 103);	// 显示悬浮窗
	}

	@Override
	public void hideFloatBar(Activity activity) {
		Extend.getInstance().callFunction(activity, 104);	// 隐藏悬浮窗
	}

	@Override
	public void showPlatformExitDialog(final SsjjFNExitDialogListener listener) {
		// When QuickSDK shows its own exit dialog, the SDK exit starts directly; otherwise a local
		// confirm dialog asks first.
		if(QuickSDK.getInstance().isShowExitDialog()){
			// Stored before exit so that ExitNotifier.onSuccess can reach this listener's onExit.
			mExitDialogListener = listener;
			Sdk.getInstance().exit(mActivity);
		}else{
			AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);  
			builder.setMessage("确定退出吗？");  
			builder.setPositiveButton("退出", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					mExitDialogListener = listener;
					Sdk.getInstance().exit(mActivity);
				}
			});  
			builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {  				
				@Override  
				public void onClick(DialogInterface dialog, int which) {  
					dialog.dismiss();
					// Cancel is reported only to the listener, and Sdk exit is not called.
					if(listener != null){
						listener.onCancel();
					}
  
				}  
			});  
			builder.show(); 	
		}
		
	}

	@Override
	public void onStart() {
		// Each lifecycle hook passes mActivity, which is null until init, login or pay has stored
		// it.
		Sdk.getInstance().onStart(mActivity);
	}

	@Override
	public void onRestart() {
		Sdk.getInstance().onRestart(mActivity);
	}

	@Override
	public void onResume() {
		Sdk.getInstance().onResume(mActivity);
	}

	@Override
	public void onPause() {
		Sdk.getInstance().onPause(mActivity);
	}

	@Override
	public void onStop() {
		Sdk.getInstance().onStop(mActivity);
	}

	@Override
	public void onDestroy() {
		Sdk.getInstance().onDestroy(mActivity);
	}

	@Override
	public void onNewIntent(Intent intent) {
		Sdk.getInstance().onNewIntent(intent);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Sdk.getInstance().onActivityResult(mActivity, requestCode, resultCode, data);
	}

	/**
	 * ************* 对控制流程的SDK-API-调用，需要有对应的回调函数供SDK调用 **********************
	 */

	private void initSdkListener() {
		// Each notifier reads the listener fields when its callback fires, so a listener set after
		// registration still receives results.
		QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
			
			@Override
			public void onSuccess() {
				if (mInitListener != null) {
					mInitListener.onSucceed();
				}
			}
			
			@Override
			public void onFailed(String msg, String trace) {
				if (mInitListener != null) {
					mInitListener.onFailed(msg);
				}
			}
		});
		
		QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {			
			@Override
			public void onSuccess(UserInfo userInfo) {
				loginSuccess(userInfo);
			}			
			@Override
			public void onFailed(String msg, String trace) {
				if (mUserListener != null) {
					mUserListener.onLoginFailed(msg);
				}
			}			
			@Override
			public void onCancel() {
		    	if (mUserListener != null) {
		    		mUserListener.onLoginCancel();
		    	}		
			}
		});
		
		QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {			
			@Override
			public void onSuccess() {
				if (mUserListener != null) {
					mUserListener.onLogout();
				}
			}			
			@Override
			public void onFailed(String msg, String trace) {
				if (mUserListener != null) {
					mUserListener.onLogoutException(msg);
				}				
			}
		});
		
		QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {  
            @Override  
            public void onSuccess(UserInfo userInfo) { 
            	switchSuccess(userInfo);
            }
            @Override  
            public void onFailed(String message, String trace) { 
                Toast.makeText(mActivity, "切换帐号失败: "+message,  Toast.LENGTH_LONG).show();
            }
            // A switch cancel is ignored and no listener is told.
            @Override
            public void onCancel() {
            	
            }
        });
		
	  QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
	        @Override
	        public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
	        	if (mPayListener != null) {
					mPayListener.onSucceed();
				}
	        }
	        @Override
	        public void onFailed(String cpOrderID, String message, String trace) {
	        	if (mPayListener != null) {
					mPayListener.onFailed(message);
				}
	        }
	        @Override
	        public void onCancel(String cpOrderID) {
	        	if (mPayListener != null) {
					mPayListener.onCancel();
				}
	        }
	    });
	  
	  QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {			
			// An exit failure is not forwarded; only success calls onExit.
			@Override
			public void onFailed(String message, String trace) {
				
			}		
			@Override
			public void onSuccess() {
				if(mExitDialogListener != null){
					mExitDialogListener.onExit();
				}
			}
		});
	  
	}

	private void submitRoleInfo(final boolean isCreateRole) {
		// Looks up the role's creation time before submitting. A missing creation_time key or a
		// failed lookup submits -1 instead.
		RoleHelper.getRoleCreateTime(mActivity, mUid, mServerId, mRoleId, new RoleHelper.RoleInfoListener() {

			@Override
			public void onSucceed(JSONObject userinfo) {
				try {
					String cTime = userinfo.getString("creation_time");
					submitRoleInfo(isCreateRole, cTime);
				} catch (JSONException e) {
					submitRoleInfo(isCreateRole, "-1");
				}
			}

			@Override
			public void onFailed(String msg) {
				submitRoleInfo(isCreateRole, "-1");
			}
		});
	}

	/**
	 * Builds GameRoleInfo from the cached role fields plus cTime, leaves the optional fields
	 * empty, and hands it to User with the create flag.
	 */
	private void submitRoleInfo(final boolean isCreateRole,String cTime) {
		GameRoleInfo gameRoleInfo = new GameRoleInfo();         //游戏角色信息

		//以下为必传项
		gameRoleInfo.setServerID(mServerId);                    //游戏区服ID,比如1区 2区
		gameRoleInfo.setServerName(mServerName);	                //游戏区服名称
		gameRoleInfo.setGameRoleName(mRoleName);	                //游戏角色名称
		gameRoleInfo.setGameRoleID(mRoleId);				        //角色ID
		gameRoleInfo.setGameUserLevel(mRoleLevel);	            //游戏角色等级

		//以下为非必须要传，但是还是希望能给出更多的参数值，让SDK可以帮到您提供更准确的统计功能以及运营数据支撑
		gameRoleInfo.setGameBalance("");		        //角色拥有游戏币
		gameRoleInfo.setVipLevel("");	            	//VIP等级
		gameRoleInfo.setPartyName("");			    	//公会名称
		gameRoleInfo.setRoleCreateTime(cTime); 		//角色创建时间
		gameRoleInfo.setPartyId(""); 				    //公会id
		gameRoleInfo.setGameRoleGender(""); 			   //角色性别
		gameRoleInfo.setGameRolePower(""); 			            //角色战力
		gameRoleInfo.setPartyRoleId(""); 				    //角色所在公会room的id
		gameRoleInfo.setPartyRoleName(""); 		    //角色所在公会room的名字
		gameRoleInfo.setProfessionId(""); 			   //角色职业id
		gameRoleInfo.setProfession(""); 				//角色职业名称
		gameRoleInfo.setFriendlist(""); 			    //游戏好友关系列表

		User.getInstance().setGameRoleInfo(mActivity, gameRoleInfo, isCreateRole);
	}

	private String[] getSupportFuncs() {
		List<String> funcs = new ArrayList<String>();
		// Logout and the exit dialog are always listed. The others are listed only when Extend
		// reports support for the same code that their method passes to callFunction.
		funcs.add(SsjjFNTag.FUNC_logout);
		funcs.add(SsjjFNTag.FUNC_showPlatformExitDialog);

		if(Extend.getInstance().isFunctionSupported(103)) {
			funcs.add(SsjjFNTag.FUNC_showFloatBar);
		}

		if(Extend.getInstance().isFunctionSupported(104)) {
			funcs.add(SsjjFNTag.FUNC_hideFloatBar);
		}

		if(Extend.getInstance().isFunctionSupported(101)) {
			funcs.add(SsjjFNTag.FUNC_showBBS);
		}

		if(Extend.getInstance().isFunctionSupported(102)) {
			funcs.add(SsjjFNTag.FUNC_showUserCenter);
		}

		if(Extend.getInstance().isFunctionSupported(107)) {
			funcs.add(SsjjFNTag.FUNC_switchUser);
		}

		return funcs.toArray(new String[funcs.size()]);
	}

}

/*
 * Drives FNAdapterQuick under Robolectric against the QuickSDK and FN core classes on the test
 * classpath. Results come from the Recorder, which every adapter listener writes into as short
 * strings, and from ShadowLog, where those classes log what they were handed. setUp makes a fresh
 * activity and adapter and inits it, so each test begins with an init result recorded.
 * setNextOutcome picks how the next channel call ends, and waitFor awaits work done off the UI
 * thread.
 */
package com.lanvelor.fnsdk.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.lanvelor.fnsdk.core.entity.SsjjFNProduct;
import com.lanvelor.fnsdk.core.entity.SsjjFNTag;
import com.lanvelor.fnsdk.core.entity.SsjjFNUser;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitDialogListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNInitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNPayListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListener;
import com.quicksdk.QuickSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FNAdapterQuickTest {

	/**
	 * One Recorder is every listener, so mResults keeps init, login, pay and exit results in one
	 * list, in the order they arrived.
	 */
	private final Recorder mRecorder = new Recorder();
	private Activity mActivity;
	private FNAdapterQuick mAdapter;

	@Before
	public void setUp() {
		mActivity = Robolectric.buildActivity(Activity.class).setup().get();
		mAdapter = new FNAdapterQuick();
		mAdapter.setUserListener(mRecorder);
		mAdapter.init(mActivity, mRecorder);
	}

	@Test
	public void initSucceedsAndStartsTrackingIOAfterIt() {
		assertEquals("succeed", mRecorder.mResults.get(0));
		assertTrue(logged("FNLog", "appOpen com.briratec.ayl"));
		// The TrackingIO line shows that the reyun plug-in ran after the successful init, with the
		// configured app key and the channel id from the asset.
		assertTrue(logged("TrackingIO", "init appKey=YOUR_REYUN_APPKEY channelId=quicksdk"));
	}

	@Test
	public void initWithAnEmptyKeyFails() {
		// productKey is static and shared, so it is put back in finally even if init throws.
		String key = FNConfigQuick.productKey;
		FNConfigQuick.productKey = "";
		try {
			mAdapter.init(mActivity, mRecorder);
		} finally {
			FNConfigQuick.productKey = key;
		}
		assertEquals("failed:产品码或key为空", mRecorder.last());
	}

	@Test
	public void loginMapsTheChannelUserToAnFNUser() throws Exception {
		mAdapter.login(mActivity);

		JSONObject ext = new JSONObject(mRecorder.mUser.ext);
		// The FN uid is the channel uid prefixed with 0_: a channel uid 12345 becomes 0_12345,
		// while ext keeps 12345 as srcUid.
		assertEquals("0_" + ext.getString("srcUid"), mRecorder.mUser.uid);
		assertEquals(mRecorder.mUser.uid, ext.getString("uid"));
		assertEquals(mRecorder.mUser.name, ext.getString("name"));
		assertFalse(ext.getString("token").isEmpty());
		assertEquals("2.3.6", ext.getString("versionSDK"));
		assertEquals("374", ext.getString("fnpid"));
		assertEquals("YOUR_FN_GAME_ID", ext.getString("fngid"));
		assertTrue(logged("AppLog", "register channel_login success=true"));
		assertTrue(logged("AppLog", "setUserUniqueID " + ext.getString("srcUid")));
	}

	@Test
	public void loginErrorsReachTheUserListener() {
		// A null channel user is reported to the user listener as a login failure, not thrown.
		mAdapter.loginSuccess(null);
		assertEquals("loginFailed:获取用户信息失败!", mRecorder.last());
		// FAILED and CANCEL reach different listener calls: a failure carries the channel's
		// message, a cancel carries none.
		QuickSDK.getInstance().setNextOutcome(QuickSDK.Outcome.FAILED);
		mAdapter.login(mActivity);
		assertEquals("loginFailed:登录失败", mRecorder.last());
		assertTrue(logged("AppLog", "register channel_login success=false"));
		QuickSDK.getInstance().setNextOutcome(QuickSDK.Outcome.CANCEL);
		mAdapter.login(mActivity);
		assertEquals("loginCancel", mRecorder.last());
	}

	@Test
	public void switchUserHandsOnTheNewUser() {
		mAdapter.login(mActivity);
		String uid = mRecorder.mUser.uid;
		mAdapter.switchUser(mActivity);
		assertTrue(mRecorder.last().startsWith("switch:0_"));
		assertNotEquals(uid, mRecorder.mUser.uid);
	}

	@Test
	public void switchErrorsShowAToast() {
		// In these cases the switch error goes to a toast, not to the user listener, so the
		// Recorder still ends with setUp's init result.
		mAdapter.switchSuccess(null);
		assertEquals("切换帐号失败，帐号信息为空", ShadowToast.getTextOfLatestToast());
		QuickSDK.getInstance().setNextOutcome(QuickSDK.Outcome.FAILED);
		mAdapter.switchUser(mActivity);
		assertEquals("切换帐号失败: 切换失败", ShadowToast.getTextOfLatestToast());
		assertEquals("succeed", mRecorder.last());
	}

	@Test
	public void logoutReachesTheUserListener() {
		mAdapter.login(mActivity);
		mAdapter.logout(mActivity);
		assertEquals("logout", mRecorder.last());
		// A second logout, with no user logged in, gives the exception message instead of
		// onLogout.
		mAdapter.logout(mActivity);
		assertEquals("logoutException:未登录", mRecorder.last());
	}

	@Test
	public void paidOrderSucceedsAndIsReportedOnceThePollFindsItPaid() throws Exception {
		mAdapter.login(mActivity);
		// SUCCESS makes Payment report the order paid and also records it as paid for the
		// adapter's later status check.
		QuickSDK.getInstance().setNextOutcome(QuickSDK.Outcome.SUCCESS);
		mAdapter.pay(mActivity, product("6", "2"), mRecorder);
		// The FN order id comes back in a main-thread post, so the looper is drained before the
		// channel pay can run.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("succeed", mRecorder.last());
		// The FN order id is read from its FNLog line, "order <id> uid=...", to check that it is
		// passed on as QuickSDK's cpOrderID.
		String order = ShadowLog.getLogsForTag("FNLog").stream().filter(l -> l.msg.startsWith("order "))
				.findFirst().get().msg.split(" ")[1];
		// The extras are the order id, then c__ with callbackInfo cb, s__ with server 9 and u__
		// with uid u1; price "6" arrives as amount 6.0.
		assertTrue(logged("QuickSDK", "cpOrderID=" + order + " goods=Gems/g1 count=2 amount=6.0 ext=" + order
				+ "c__cbs__9u__u1"));
		// The purchase report follows the status check, which runs off the UI thread, hence
		// waitFor instead of logged.
		assertTrue(waitFor("AppLog", "purchase channel_pay_success Gems/g1 x2 channel_pay 6 RMB success=true"));
	}

	@Test
	public void payRulesAndUnpaidOrCancelledOrders() {
		mAdapter.login(mActivity);
		// A count that is not a number, "x", goes to QuickSDK as count 0 instead of failing the
		// call.
		mAdapter.pay(mActivity, product("6", "x"), mRecorder);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(logged("QuickSDK", "count=0 amount=6.0"));
		// With no outcome set, Payment answers unpaid, and the pay listener gets onFailed with
		// that message.
		assertEquals("failed:未支付", mRecorder.last());
		QuickSDK.getInstance().setNextOutcome(QuickSDK.Outcome.CANCEL);
		mAdapter.pay(mActivity, product("6", "1"), mRecorder);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("cancel", mRecorder.last());
	}

	@Test
	public void roleReportsCarryTheCreationTimeOrMinusOne() throws Exception {
		mAdapter.login(mActivity);
		mAdapter.logLoginFinish("u1");
		mAdapter.logSelectServer("1", "name", "9");
		mAdapter.logCreateRole("r1", "Hero", "9", "S9");
		assertTrue(logged("FNLog", "createRole name=Hero uid=u1 server=9"));
		// The first upRoleInfo report, from createRole, carries createTime -1; the level report
		// below must carry digits instead.
		assertTrue(waitFor("AppLog", "\"createTime\":\"-1\""));

		mAdapter.logRoleLevel("2", "9");
		assertTrue(waitFor("AppLog", "\"roleLevel\":\"2\""));
		String event = ShadowLog.getLogsForTag("AppLog").stream().filter(l -> l.msg.contains("\"roleLevel\":\"2\""))
				.findFirst().get().msg;
		assertTrue(event, event.matches("event upRoleInfo .*\"createTime\":\"\\d+\".*"));
	}

	@Test
	public void extraFunctionsFollowTheChannel() {
		assertTrue(mAdapter.isSurportFunc(SsjjFNTag.FUNC_logout));
		assertTrue(mAdapter.isSurportFunc(SsjjFNTag.FUNC_showPlatformExitDialog));
		assertTrue(mAdapter.isSurportFunc(SsjjFNTag.FUNC_showFloatBar));
		assertFalse(mAdapter.isSurportFunc(SsjjFNTag.FUNC_showBBS));

		mAdapter.showBBS(mActivity);
		mAdapter.showUserCenter(mActivity);
		mAdapter.showFloatBar(mActivity);
		mAdapter.hideFloatBar(mActivity);
		// The four calls reach QuickSDK's callFunction with codes 101 to 104 between them, showBBS
		// included, although isSurportFunc denies it.
		for (int code = 101; code <= 104; code++) {
			assertTrue(logged("QuickSDK", "callFunction " + code));
		}
	}

	@Test
	public void exitCompletesAndTheExitDialogConfirmsOrCancels() {
		mAdapter.exit(mRecorder);
		assertEquals("completed", mRecorder.last());

		mAdapter.showPlatformExitDialog(mRecorder);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("确定退出吗？", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("exit", mRecorder.last());

		mAdapter.showPlatformExitDialog(mRecorder);
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("cancel", mRecorder.last());
	}

	@Test
	public void lifecycleReachesQuickSDKAndTeaAgent() {
		mAdapter.onStart();
		mAdapter.onRestart();
		mAdapter.onResume();
		mAdapter.onPause();
		mAdapter.onStop();
		mAdapter.onDestroy();
		mAdapter.onNewIntent(new Intent());
		mAdapter.onActivityResult(1, 2, null);
		for (String call : new String[] { "onStart ", "onRestart ", "onResume ", "onPause ", "onStop ", "onDestroy ",
				"onNewIntent ", "onActivityResult 1 2" }) {
			assertTrue(call, logged("QuickSDK", call));
		}
		// Resume and pause also reach TeaAgent, logged with the class of the activity given to
		// init.
		assertTrue(logged("AppLog", "onResume android.app.Activity"));
		assertTrue(logged("AppLog", "onPause android.app.Activity"));
	}

	/**
	 * Every product is for uid u1 on server 9, product g1 named Gems, with callbackInfo cb. Price
	 * and count vary and are text, as the FN core passes them.
	 */
	private static SsjjFNProduct product(String price, String count) {
		SsjjFNProduct product = new SsjjFNProduct();
		product.uid = "u1";
		product.serverId = "9";
		product.price = price;
		product.productCount = count;
		product.productId = "g1";
		product.productName = "Gems";
		product.callbackInfo = "cb";
		return product;
	}

	private static boolean logged(String tag, String text) {
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.contains(text));
	}

	/** Waits for work done off the UI thread, running what it posts back to the UI thread. */
	private static boolean waitFor(String tag, String text) throws InterruptedException {
		// Tries up to 500 times with 10 ms sleeps, about five seconds, then returns the last
		// check's answer, which is false on timeout.
		for (int i = 0; i < 500 && !logged(tag, text); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return logged(tag, text);
	}

	/**
	 * Each callback appends a short tag, followed by a colon and the message or uid where there is
	 * one; login and switch also keep the user.
	 */
	private static class Recorder implements SsjjFNInitListener, SsjjFNUserListener, SsjjFNPayListener,
			SsjjFNExitListener, SsjjFNExitDialogListener {

		final List<String> mResults = new ArrayList<String>();
		SsjjFNUser mUser;

		String last() {
			return mResults.get(mResults.size() - 1);
		}

		public void onSucceed() { mResults.add("succeed"); }
		public void onFailed(String msg) { mResults.add("failed:" + msg); }
		public void onCancel() { mResults.add("cancel"); }
		public void onCompleted() { mResults.add("completed"); }
		public void onExit() { mResults.add("exit"); }
		public void onLoginFailed(String msg) { mResults.add("loginFailed:" + msg); }
		public void onLoginCancel() { mResults.add("loginCancel"); }
		public void onLogout() { mResults.add("logout"); }
		public void onLogoutException(String msg) { mResults.add("logoutException:" + msg); }

		public void onLoginSucceed(SsjjFNUser user) {
			mUser = user;
			mResults.add("login:" + user.uid);
		}

		public void onSwitchUser(SsjjFNUser user) {
			mUser = user;
			mResults.add("switch:" + user.uid);
		}
	}
}

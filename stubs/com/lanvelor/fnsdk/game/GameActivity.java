package com.lanvelor.fnsdk.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.lanvelor.fnsdk.core.SsjjFNAdapter;
import com.lanvelor.fnsdk.core.entity.SsjjFNUser;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitDialogListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNInitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListener;

import java.lang.reflect.Constructor;

/**
 * Stand-in for the game, the host's part: loads the channel adapter as the FN core does, inits it
 * and logs in on success, forwards its lifecycle, and on back asks before it exits.
 */
public class GameActivity extends Activity {

	private static final String TAG = "Game";

	private SsjjFNAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			Constructor<?> constructor = Class.forName("com.lanvelor.fnsdk.platform.FNAdapterQuick")
					.getDeclaredConstructor();
			constructor.setAccessible(true);
			mAdapter = (SsjjFNAdapter) constructor.newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("no channel adapter", e);
		}
		mAdapter.setUserListener(new SsjjFNUserListener() {

			@Override
			public void onLoginSucceed(SsjjFNUser user) {
				Log.i(TAG, "login succeeded: uid=" + user.uid + " ext=" + user.ext);
			}

			@Override
			public void onLoginFailed(String msg) {
				Log.i(TAG, "login failed: " + msg);
			}

			@Override
			public void onLoginCancel() {
				Log.i(TAG, "login cancelled");
			}

			@Override
			public void onLogout() {
				Log.i(TAG, "logged out");
			}

			@Override
			public void onLogoutException(String msg) {
				Log.i(TAG, "logout failed: " + msg);
			}

			@Override
			public void onSwitchUser(SsjjFNUser user) {
				Log.i(TAG, "switched to uid=" + user.uid);
			}
		});
		mAdapter.init(this, new SsjjFNInitListener() {

			@Override
			public void onSucceed() {
				Log.i(TAG, "init succeeded");
				mAdapter.login(GameActivity.this);
			}

			@Override
			public void onFailed(String msg) {
				Log.i(TAG, "init failed: " + msg);
			}
		});
	}

	@Override
	protected void onStart() {
		super.onStart();
		mAdapter.onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		mAdapter.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mAdapter.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mAdapter.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		mAdapter.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mAdapter.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		mAdapter.onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		mAdapter.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		mAdapter.showPlatformExitDialog(new SsjjFNExitDialogListener() {

			@Override
			public void onExit() {
				finish();
			}

			@Override
			public void onCancel() {
				Log.i(TAG, "exit cancelled");
			}
		});
	}
}

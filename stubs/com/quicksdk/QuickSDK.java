package com.quicksdk;

import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.quicksdk.utility.AppConfig;

/**
 * Stand-in for QuickSDK's entry point: the notifiers set here hear every result of the stand-in's
 * Sdk, User, Payment and Extend.
 */
public class QuickSDK {

	/** What the next login, switch or payment answers; only a test's own call sets it. */
	public enum Outcome { SUCCESS, FAILED, CANCEL }

	private static final QuickSDK sInstance = new QuickSDK();

	InitNotifier mInitNotifier;
	LoginNotifier mLoginNotifier;
	LogoutNotifier mLogoutNotifier;
	SwitchAccountNotifier mSwitchAccountNotifier;
	PayNotifier mPayNotifier;
	ExitNotifier mExitNotifier;
	private Outcome mNextOutcome;

	public static QuickSDK getInstance() {
		return sInstance;
	}

	public void setInitNotifier(InitNotifier notifier) {
		mInitNotifier = notifier;
	}

	public void setLoginNotifier(LoginNotifier notifier) {
		mLoginNotifier = notifier;
	}

	public void setLogoutNotifier(LogoutNotifier notifier) {
		mLogoutNotifier = notifier;
	}

	public void setSwitchAccountNotifier(SwitchAccountNotifier notifier) {
		mSwitchAccountNotifier = notifier;
	}

	public void setPayNotifier(PayNotifier notifier) {
		mPayNotifier = notifier;
	}

	public void setExitNotifier(ExitNotifier notifier) {
		mExitNotifier = notifier;
	}

	/** Whether the channel shows its own exit dialog. */
	public boolean isShowExitDialog() {
		return Boolean.parseBoolean(AppConfig.getInstance().getConfigValue("showExitDialog"));
	}

	/**
	 * QuickSDK has no such call; an unset or SUCCESS outcome lets the stub's login and switch
	 * succeed.
	 */
	public void setNextOutcome(Outcome outcome) {
		mNextOutcome = outcome;
	}

	/** The outcome a test set, once; null when none was set. */
	Outcome takeOutcome() {
		Outcome outcome = mNextOutcome;
		mNextOutcome = null;
		return outcome;
	}
}

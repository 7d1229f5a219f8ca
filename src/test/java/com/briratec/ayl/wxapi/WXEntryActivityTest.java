/*
 * Checks that WeChat's callback activity is exported, so another app can start it, and that it is
 * already finishing once setup has run.
 */
package com.briratec.ayl.wxapi;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

	@Test
	public void wechatCallbackOpensAndFinishes() throws Exception {
		Intent intent = new Intent().setClassName("com.briratec.ayl", "com.briratec.ayl.wxapi.WXEntryActivity");
		WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
		// getActivityInfo reads the activity's manifest entry, so this fails if the exported flag
		// is dropped from it.
		assertTrue(activity.getPackageManager().getActivityInfo(intent.getComponent(), 0).exported);
		assertTrue(activity.isFinishing());
	}
}

/*
 * Covers how the reyun plug-in chooses its channel id, and what its init callback does when the
 * app key is empty.
 */
package com.qk.plugin.reyun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Environment;

import com.quicksdk.plugin.PluginStatus;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AfterInitPluginTest {

	@Test
	public void channelIdComesFromTheAssetElseCidFileElseDefault() throws Exception {
		AfterInitPlugin plugin = new AfterInitPlugin();
		assertEquals("quicksdk", plugin.initChannelID(RuntimeEnvironment.getApplication()));

		// Giving the system AssetManager hides the app's assets, so the asset lookup fails and the
		// fallbacks are tried.
		ContextWrapper noAsset = new ContextWrapper(RuntimeEnvironment.getApplication()) {
			@Override
			public AssetManager getAssets() {
				return Resources.getSystem().getAssets();
			}
		};
		assertEquals("default", plugin.initChannelID(noAsset));

		// mkdirs returns false if the folder already exists, so this assertion needs fresh
		// storage; the plug-in looks for cid.qg under quickgame/<package name>.
		File dir = new File(Environment.getExternalStorageDirectory(), "quickgame/com.briratec.ayl");
		assertTrue(dir.mkdirs());
		try (FileOutputStream out = new FileOutputStream(new File(dir, "cid.qg"))) {
			out.write("77".getBytes("utf-8"));
		}
		// With the asset gone, the file's text becomes the channel id.
		assertEquals("77", plugin.initChannelID(noAsset));
	}

	@Test
	public void emptyKeyShowsTheToast() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		String key = ParamsUtils.APPKEY;
		ParamsUtils.APPKEY = "";
		try {
			new AfterInitPlugin().callPlugin(activity, PluginStatus.INIT_SUCCESS);
		} finally {
			ParamsUtils.APPKEY = key;
		}
		assertEquals("热云的APPKEY为空，请检查后台配置是否正确", ShadowToast.getTextOfLatestToast());
		// The toast does not stop TrackingIO: its init still runs with the empty key, logged as
		// "appKey= ".
		assertTrue(ShadowLog.getLogsForTag("TrackingIO").stream().anyMatch(l -> l.msg.startsWith("init appKey= ")));
	}
}

/*
 * Builds the splash activity and checks that its first content view is white. It then lets two
 * seconds of main-looper time pass and checks that the splash opened the game and is finishing.
 */
package com.lanvelor.fnsdk.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class QuickSplashActivityTest {

	@Test
	public void splashShowsWhiteThenOpensTheGameAndFinishes() {
		QuickSplashActivity activity = Robolectric.buildActivity(QuickSplashActivity.class).setup().get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertEquals(Color.WHITE, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.briratec.ayl", intent.getPackage());
		// Resolving the started intent through the manifest checks the game activity's intent
		// filter as well as the splash's intent.
		assertEquals("com.lanvelor.fnsdk.game.GameActivity",
				intent.resolveActivity(activity.getPackageManager()).getClassName());
		assertTrue(activity.isFinishing());
	}
}

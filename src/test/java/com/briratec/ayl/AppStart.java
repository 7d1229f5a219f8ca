/*
 * Boots the whole app in one JVM, from the manifest's Application through the splash to the game
 * activity it opens, finding each class only through the package manager's view of the manifest.
 */
package com.briratec.ayl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start, not a test: runs the app as Android would, under Robolectric, its host here. The
 * manifest's Application is made first, then the launcher activity; the activity that the splash
 * opens is resolved from the manifest and started. With -Drobolectric.logging=stdout the log shows
 * each step. Run: mvn -q test -Dtest=AppStart -Drobolectric.logging=stdout
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity splash = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
		// Advances the main looper's clock so that work the splash posted with a delay runs;
		// before that, no started intent is recorded.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent game = shadowOf(splash).getNextStartedActivity();
		// The splash's intent may carry no component. Resolving it against the manifest fills one
		// in, which activityClass needs, or it throws NullPointerException.
		game.setComponent(game.resolveActivity(app.getPackageManager()));
		Robolectric.buildActivity(activityClass(game), game).setup();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
		return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
	}
}

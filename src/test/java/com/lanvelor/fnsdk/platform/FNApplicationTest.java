/*
 * Checks that Robolectric builds the manifest's FNApplication and that starting it already
 * initialised TeaAgent, seen in the AppLog line with the configured name, channel and aid.
 */
package com.lanvelor.fnsdk.platform;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FNApplicationTest {

	@Test
	public void appStartStartsTeaAgentFromTheConfiguration() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof FNApplication);
		assertTrue(ShadowLog.getLogsForTag("AppLog").stream()
				.anyMatch(l -> l.msg.equals("init appName=YOUR_GAME_NAME channel=quicksdk aid=0")));
	}
}

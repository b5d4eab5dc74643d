/*
 * Launches the activity under Robolectric and counts CluifyManager log entries as starts after
 * each permission result.
 */
package fentaza.com.fentaza;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FentaZaActivityTest {
	/**
	 * The start method logs one entry under this tag, so the count equals the number of starts.
	 */
	int starts() {
		return ShadowLog.getLogsForTag("CluifyManager").size();
	}

	@Test
	public void launchesAndStartsCluifyOnlyWhenAllGranted() {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.cyrebex.ski_jump_challenge");
		assertEquals(FentaZaActivity.class.getName(), intent.getComponent().getClassName());
		FentaZaActivity activity = Robolectric.buildActivity(FentaZaActivity.class, intent).setup().get();
		String[] permissions = {"a", "b"};
		// A denial under code 2407 and full grants under another code must both leave it
		// unstarted.
		activity.onRequestPermissionsResult(2407, permissions, new int[] {0, -1});
		activity.onRequestPermissionsResult(1, permissions, new int[] {0, 0});
		assertEquals(0, starts());
		activity.onRequestPermissionsResult(2407, permissions, new int[] {0, 0});
		assertEquals(1, starts());
	}
}

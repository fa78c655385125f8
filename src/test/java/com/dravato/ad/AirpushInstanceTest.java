/*
 * Checks which ad calls AirpushInstance passes on, by reading what each ad library logs under its
 * own tag. The tests expect Airpush calls to do nothing before initad, the ad dialog to show an
 * AppBrain interstitial only on its positive button, and destroyAd to show a TapForTap
 * interstitial on the context it was last given.
 */
package com.dravato.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AirpushInstanceTest {

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final AirpushInstance ad = new AirpushInstance();

	private static List<ShadowLog.LogItem> logs(String tag) {
		return ShadowLog.getLogsForTag(tag);
	}

	private void startAll() {
		ad.startPushNotification(true);
		ad.startSmartWallAd();
		ad.startLandingPageAd();
		ad.startAppWall();
		ad.startDialogAd();
		ad.startIconAd();
	}

	@Test
	public void airpushCallsHaveEffectOnlyAfterInitad() {
		startAll();
		// Nothing under the Airpush tag means every start call before initad is ignored.
		assertTrue(logs("Airpush").isEmpty());

		ad.initad(activity);
		// Creation, then the push notification and smart wall that initad starts.
		assertEquals(3, logs("Airpush").size());
		startAll();
		// The six start calls add one entry each, so 3 + 6 = 9.
		assertEquals(9, logs("Airpush").size());
	}

	@Test
	public void adDialogOkShowsInterstitialAndSkipOnlyCloses() {
		ad.showAdDialog(activity);
		AlertDialog skipped = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		skipped.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling the main looper runs the dismissal and any work the click posted before the
		// checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(skipped.isShowing());
		assertTrue(logs("AppBrain").isEmpty());

		ad.showAdDialog(activity);
		AlertDialog accepted = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		accepted.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("would show an interstitial on " + activity, logs("AppBrain").get(0).msg);
	}

	@Test
	public void destroyAdShowsInterstitialOnlyAfterInitadOnTheLatestContext() {
		ad.destroyAd();
		assertTrue(logs("TapForTap").isEmpty());

		ad.initad(activity);
		ad.destroyAd();
		// The expected line sits at index 1 here and at index 3 after the next round, so each
		// initad or setContext round with destroyAd writes two TapForTap lines.
		assertEquals("would show an interstitial on " + activity, logs("TapForTap").get(1).msg);

		Context other = RuntimeEnvironment.getApplication();
		// setContext changes the context that the following destroyAd shows its interstitial on.
		ad.setContext(other);
		ad.destroyAd();
		assertEquals("would show an interstitial on " + other, logs("TapForTap").get(3).msg);
	}
}

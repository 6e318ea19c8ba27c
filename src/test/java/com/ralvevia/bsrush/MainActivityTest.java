/*
 * Checks MainActivity under Robolectric: the licence refusal at start-up and its dialog buttons,
 * exit from a thread other than the UI thread, and the memory and cache queries. It also checks
 * that every lifecycle step reaches the extensions. SDK calls are read back from ShadowLog under
 * each library's class tag, so each assertion names the tag its call logged under. Static fields
 * of MainActivity and the extensions outlive a test, so a test that depends on them sets them
 * first.
 */
package com.ralvevia.bsrush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.google.android.vending.licensing.Policy;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.haxe.nme.HaxeObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import racoon.extensions.RexFlurry;
import racoon.extensions.RexGooglePlayGame;
import racoon.extensions.RexNend;
import racoon.extensions.RexNotification;

public class MainActivityTest extends GameTest
{
	/**
	 * Returns the message of the newest entry under the tag, or null when the tag has none, so an
	 * assertion on it fails rather than throws.
	 */
	private static String lastLog(String tag)
	{
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
		return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
	}

	/**
	 * True if any entry under the tag has exactly this message; used where later entries under the
	 * same tag may follow the one that matters.
	 */
	private static boolean logged(String tag, String msg)
	{
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(msg));
	}

	/**
	 * The licence check fails during setup, so by the time the test body runs, a toast and a
	 * dialog that cannot be cancelled are already shown. The positive button opens the store page
	 * for the app's own package and finishes the activity.
	 */
	@Test
	public void startRefusesLicence()
	{
		// The toast text is the word POLICY followed by the reason code passed to dontAllow;
		// retryShowsTheToastAlone builds the same text from Policy.RETRY.
		assertEquals("POLICY 561", ShadowToast.getTextOfLatestToast());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Application Not Licensed", shadowOf(dialog).getTitle());
		assertFalse(shadowOf(dialog).isCancelable());
		// Facebook's helper got onCreate as the first entry under its tag, and Parse analytics
		// logged something, both during start-up.
		assertEquals("onCreate MainActivity", ShadowLog.getLogsForTag("UiLifecycleHelper").get(0).msg);
		assertFalse(ShadowLog.getLogsForTag("ParseAnalytics").isEmpty());

		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Drains whatever the click posted before reading the started activity.
		idle();
		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.ralvevia.bsrush", market.getDataString());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void exitFinishes()
	{
		// The negative button finishes the activity without starting the store.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertTrue(activity.isFinishing());
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void retryShowsTheToastAlone() throws Exception
	{
		// The licence callback is private, so it is reached through reflection and called
		// directly.
		Field field = MainActivity.class.getDeclaredField("mLicenseCheckerCallback");
		field.setAccessible(true);
		// These counts already include the toast and dialog from the start-up refusal, so the
		// checks compare differences: one more toast, and no more dialogs.
		int dialogs = ShadowDialog.getShownDialogs().size();
		int toasts = ShadowToast.shownToastCount();

		((LicenseCheckerCallback) field.get(activity)).dontAllow(Policy.RETRY);
		assertEquals(toasts + 1, ShadowToast.shownToastCount());
		assertEquals("POLICY " + Policy.RETRY, ShadowToast.getTextOfLatestToast());
		assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
	}

	/**
	 * ExitGame is static and is called here from a plain thread. join makes sure the call has
	 * returned before idle drains the looper, which is what lets the finish take effect.
	 */
	@Test
	public void exitGameFinishesFromAnotherThread() throws InterruptedException
	{
		Thread game = new Thread(new Runnable() {
			public void run()
			{
				MainActivity.ExitGame();
			}
		});
		game.start();
		game.join();
		idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void memoryAndStorage() throws IOException
	{
		// Robolectric's ActivityManager answers with the MemoryInfo set here. GetAvailableMemory
		// returns availMem as a double, so 123456789 bytes gives 123456789.0.
		ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
		info.availMem = 123456789L;
		shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
		assertEquals(123456789.0, MainActivity.GetAvailableMemory(), 0);
		// GetTotalMemory is compared with the first line of /proc/meminfo on the machine running
		// the test; that line ends in the number and kB.
		String memTotal = Files.readAllLines(Paths.get("/proc/meminfo")).get(0);
		assertTrue(memTotal.endsWith(" " + MainActivity.GetTotalMemory() + " kB"));
		assertEquals(activity.getCacheDir().getAbsolutePath(), MainActivity.GetCacheDirectory());

		// Clears earlier logs so that logHeap's three entries under tag are the only ones. The
		// second entry carries native heap figures, and the third the Java heap in MB, with two
		// decimals and grouping commas.
		ShadowLog.clear();
		MainActivity.logHeap();
		List<ShadowLog.LogItem> heap = ShadowLog.getLogsForTag("tag");
		assertEquals(3, heap.size());
		assertTrue(heap.get(1).msg.startsWith("debug.heap native: allocated "));
		assertTrue(heap.get(2).msg.matches("debug.memory: allocated: [\\d,]+\\.\\d\\dMB of [\\d,]+\\.\\d\\dMB \\([\\d,]+\\.\\d\\dMB free\\)"));
	}

	/**
	 * Starts every extension so each has something to pause, resume or destroy. It then walks the
	 * controller through pause, stop, start, resume, a new intent, an activity result, saved state
	 * and destroy, checking after each step that the matching SDK call was logged.
	 */
	@Test
	public void lifecycleReachesTheExtensions()
	{
		RexNend.Init("nend", 7);
		RexNend.Load("banner");
		RexFlurry.OnStartSession("flurry");
		RexGooglePlayGame.Init(new HaxeObject());
		RexGooglePlayGame.SignIn();
		RexNotification.Init(new HaxeObject());
		// Drains start-up and the extensions' posted work, then empties the notification queue so
		// the later new-intent check sees only its own event.
		idle();
		// Each round reads type, data and action so the three queues move together; the concat
		// only chains the calls.
		while (RexNotification.GetEventType() != -1)
			RexNotification.GetEventData().concat(RexNotification.GetEventAction());
		// Clears the logs so that lastLog and logged below see only the lifecycle steps.
		ShadowLog.clear();

		controller.pause().stop();
		assertTrue(logged("Nend", "banner pause 7"));
		assertTrue(logged("UiLifecycleHelper", "onPause"));
		assertEquals("onEndSession flurry", lastLog("FlurryAgent"));
		// Stopping disconnects the Play games helper, and starting reconnects it.
		assertFalse(RexGooglePlayGame.IsConnected());
		controller.start().resume();
		assertTrue(logged("Nend", "banner resume 7"));
		assertEquals("onResume", lastLog("UiLifecycleHelper"));
		assertEquals("onStartSession flurry", lastLog("FlurryAgent"));
		assertTrue(RexGooglePlayGame.IsConnected());

		// The new intent is handed to RexNotification, which queues an event carrying the intent's
		// data string.
		controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("game://push")));
		idle();
		assertTrue(RexNotification.GetEventType() != -1);
		assertEquals("game://push", RexNotification.GetEventData());

		// One activity result reaches three helpers, Facebook's, the billing helper and the Play
		// games helper, each logging request code 7 and result -1, which is RESULT_OK.
		shadowOf(activity).callOnActivityResult(7, Activity.RESULT_OK, null);
		assertEquals("onActivityResult 7 -1", lastLog("UiLifecycleHelper"));
		assertTrue(lastLog("IabHelper").startsWith("activity result 7 -1"));
		assertEquals("onActivityResult 7 -1 null", lastLog("GameHelper"));
		controller.saveInstanceState(new Bundle());
		assertEquals("onSaveInstanceState", lastLog("UiLifecycleHelper"));

		// These static flags outlive earlier tests, so they are cleared before PrepareDestroy is
		// called and the activity destroyed.
		MainActivity._prepareDestroy = false;
		MainActivity._inAppDestroyed = false;
		activity.PrepareDestroy();
		controller.pause().stop().destroy();
		List<ShadowLog.LogItem> facebook = ShadowLog.getLogsForTag("UiLifecycleHelper");
		// Destroy must reach Facebook's helper exactly once, and the billing helper and licence
		// checker must each log their release.
		assertEquals(1, facebook.stream().filter(log -> log.msg.equals("onDestroy")).count());
		assertEquals("disposed", lastLog("IabHelper"));
		assertEquals("destroyed", lastLog("LicenseChecker"));
	}
}

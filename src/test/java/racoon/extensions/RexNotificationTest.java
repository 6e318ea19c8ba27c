/*
 * Checks RexNotification's local alarms, the notifications they post, the queue of received
 * notifications and the push channel list. The number of scheduled alarms lives both in the static
 * notifIndex and in default shared preferences under COUNT. Because of that, a restart that zeroes
 * the field still lets every stored alarm be cancelled. reset clears the callback, the index and
 * the three queues before each test.
 */
package racoon.extensions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.ralvevia.bsrush.GameTest;
import com.ralvevia.bsrush.MainActivity;

import java.util.GregorianCalendar;

import org.haxe.nme.HaxeObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

public class RexNotificationTest extends GameTest
{
	/**
	 * Key under which the number of scheduled alarms is stored.
	 */
	private static final String COUNT = "racoon.extensions.RexNotification.notifIndex";

	private ShadowAlarmManager alarms;
	private SharedPreferences prefs;

	@Before
	public void reset()
	{
		RexNotification._callback = null;
		RexNotification.notifIndex = 0;
		RexNotification._eventType.clear();
		RexNotification._eventData.clear();
		RexNotification._eventAction.clear();
		alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
		prefs = PreferenceManager.getDefaultSharedPreferences(activity);
	}

	@Test
	public void scheduledAlarmPostsTheNotification()
	{
		RexNotification.Init(new HaxeObject());
		// The arguments are month (counted from 0, as GregorianCalendar does), day, year, hour,
		// minute and second, then title, text and action. The alarm must wake the device at that
		// local time.
		RexNotification.ScheduleLocalNotification(0, 2, 2030, 10, 20, 30, "Title", "Text", "open");
		ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
		assertEquals(new GregorianCalendar(2030, 0, 2, 10, 20, 30).getTimeInMillis(), alarm.triggerAtTime);
		assertEquals(1618, shadowOf(alarm.operation).getRequestCode());
		// Each scheduled alarm raises the stored count by one.
		assertEquals(1, prefs.getInt(COUNT, 0));

		alarms.fireAlarm(alarm);
		idle();
		// The first alarm posts notification id 0, with the text also as ticker, and clears itself
		// when tapped.
		Notification n = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
		assertEquals("Title", n.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Text", n.extras.getString(Notification.EXTRA_TEXT));
		assertEquals("Text", n.tickerText);
		assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
		assertEquals(0x7f020049, n.getSmallIcon().getResId());
		// Tapping opens MainActivity, with the action given at scheduling passed as an extra.
		Intent tap = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
		assertEquals("open", tap.getStringExtra("action"));

		// With an empty title the alarm posts nothing under id 1, yet the stored count still rises
		// to 2.
		RexNotification.ScheduleLocalNotification(0, 2, 2030, 10, 20, 30, "", "Text", "open");
		alarms.fireAlarm(alarms.peekNextScheduledAlarm());
		idle();
		assertNull(shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1));
		assertEquals(2, prefs.getInt(COUNT, 0));
	}

	/**
	 * Three alarms scheduled across a restart are all cancelled by one call, even though
	 * notifIndex dropped to 0 in between, and the stored count goes back to 0.
	 */
	@Test
	public void cancelAllCancelsEveryStoredAlarmAlsoAfterARestart()
	{
		RexNotification.Init(new HaxeObject());
		RexNotification.ScheduleLocalNotification(5, 1, 2030, 8, 0, 0, "A", "a", "");
		RexNotification.ScheduleLocalNotification(5, 2, 2030, 8, 0, 0, "B", "b", "");
		assertEquals(2, alarms.getScheduledAlarms().size());
		// After a restart the next alarm adds to the stored ones.
		RexNotification.notifIndex = 0;
		RexNotification.Init(new HaxeObject());
		RexNotification.ScheduleLocalNotification(5, 3, 2030, 8, 0, 0, "C", "c", "");
		assertEquals(3, alarms.getScheduledAlarms().size());

		RexNotification.CancelAllLocalNotification();
		assertEquals(0, alarms.getScheduledAlarms().size());
		assertEquals(0, prefs.getInt(COUNT, -1));
	}

	/**
	 * Init puts the launch intent's event first, with empty data and an empty action object, ahead
	 * of a notification handled before Init; later ones follow in order. Each event holds the
	 * intent's data string and its extras as a JSON object. Once the queue is empty, the type is
	 * -1 and data and action are empty strings.
	 */
	@Test
	public void notificationsComeOutInOrderBehindTheLaunchIntent()
	{
		RexNotification.HandleNotification(new Intent(Intent.ACTION_VIEW, Uri.parse("game://early")).putExtra("k", "v"));
		RexNotification.Init(new HaxeObject());
		RexNotification.HandleNotification(new Intent(Intent.ACTION_VIEW, Uri.parse("game://late")));
		idle();

		String[][] expected = { { "", "{}" }, { "game://early", "{\"k\":\"v\"}" }, { "game://late", "{}" } };
		for (String[] event : expected)
		{
			assertEquals(RexNotificationEvent.RECEIVE_NOTIFICATION, RexNotification.GetEventType());
			assertEquals(event[0], RexNotification.GetEventData());
			assertEquals(event[1], RexNotification.GetEventAction());
		}
		assertEquals(-1, RexNotification.GetEventType());
		assertEquals("", RexNotification.GetEventData());
		assertEquals("", RexNotification.GetEventAction());
	}

	/**
	 * RegisterChannels saves each channel in the installation's preferences, mapped to
	 * MainActivity's class name, and UnregisterChannels removes the given ones. The saves finish
	 * in the background, which is why awaitChannels polls.
	 */
	@Test
	public void pushChannelsAreSavedWithTheInstallation() throws InterruptedException
	{
		RexNotification.RegisterChannels(new String[] { "news", "sale" });
		SharedPreferences saved = activity.getSharedPreferences("com.parse.installation", Context.MODE_PRIVATE);
		awaitChannels(saved, 2);
		assertEquals(MainActivity.class.getName(), saved.getString("news", null));
		assertEquals(MainActivity.class.getName(), saved.getString("sale", null));

		RexNotification.UnregisterChannels(new String[] { "news" });
		awaitChannels(saved, 1);
		assertTrue(saved.contains("sale"));
	}

	/**
	 * Polls up to 100 times at 50 ms, about five seconds in all, until the preferences hold count
	 * entries. It then asserts the count, so a timeout fails with both numbers shown.
	 */
	private static void awaitChannels(SharedPreferences saved, int count) throws InterruptedException
	{
		for (int i = 0; i < 100 && saved.getAll().size() != count; i++)
			Thread.sleep(50);
		assertEquals(count, saved.getAll().size());
	}
}

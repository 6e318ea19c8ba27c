/*
 * Receives the alarm broadcasts set by RexNotification and shows a status bar notification for
 * each one with a non-empty contentTitle. Tapping it relaunches MainActivity with the stored
 * action string as an extra. The notification ID is the notifIndex from the broadcast, so each
 * scheduled notification gets its own entry.
 */
package racoon.extensions;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.w;

import com.ralvevia.bsrush.MainActivity;
import com.ralvevia.bsrush.R;

public class RexNotificationReceiver extends BroadcastReceiver
{
	/**
	 * Same base as in RexNotification, so index n gives request code 1618 + n for the tap intent.
	 */
	static int rexRequestCode = 1618;
	
	@Override
    public void onReceive(Context context, Intent intent )
    {
		NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Bundle extras = intent.getExtras();
		// Broadcasts with no extras, or a missing or empty title, are ignored.
		if (extras != null && extras.getString("contentTitle") != null && !extras.getString("contentTitle").equals(""))
		{
				Intent notificationIntent = new Intent(context.getApplicationContext(), MainActivity.class);
				// NEW_TASK is needed to start an activity from a receiver; CLEAR_TOP with MAIN and
				// LAUNCHER brings back the existing game instead of stacking a new one.
				notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				notificationIntent.setAction(Intent.ACTION_MAIN);
				notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
				notificationIntent.putExtra("action", extras.getString("action"));
			
				// A separate request code per index keeps one tap intent and its action extra from
				// overwriting another's; FLAG_UPDATE_CURRENT refreshes the extras when an index
				// repeats.
				PendingIntent contentIntent = PendingIntent.getActivity(context.getApplicationContext(), RexNotificationReceiver.rexRequestCode + extras.getInt("notifIndex", 0), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
				
				// The builder is given the title, the content text twice, the tap intent, a true
				// flag and R.drawable.icon.
				w mBuilder = new w(context)
			        .a(extras.getString("contentTitle"))
			        .b(extras.getString("contentText"))
			        .a(contentIntent)
			        .c(extras.getString("contentText"))
			        .a(true)
					.a(R.drawable.icon);
				
				// A repeated index replaces the earlier notification with that ID.
				mNotificationManager.notify(extras.getInt("notifIndex"), mBuilder.a());
		}
    }
}

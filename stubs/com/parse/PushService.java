/*
 * Stand-in for Parse's PushService (the Parse server can't be had): subscribing keeps the channel
 * in the current installation, with the activity that a push on it opens.
 */
package com.parse;

import android.app.Activity;
import android.content.Context;

public class PushService
{
	public static void subscribe(Context context, String channel, Class<? extends Activity> cls)
	{
		ParseInstallation installation = ParseInstallation.getCurrentInstallation();
		installation.use(context);
		installation.channels.put(channel, cls.getName());
	}

	public static void unsubscribe(Context context, String channel)
	{
		ParseInstallation installation = ParseInstallation.getCurrentInstallation();
		installation.use(context);
		installation.channels.remove(channel);
	}
}

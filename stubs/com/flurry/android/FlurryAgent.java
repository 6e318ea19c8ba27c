// Stand-in for the Flurry analytics agent: it keeps whether a session is open and logs each call under "FlurryAgent".
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class FlurryAgent
{
	private static final String TAG = "FlurryAgent";

	private static boolean sessionOpen;
	private static String apiKey;

	/** Opens a session for the key. */
	public static void onStartSession(Context context, String key)
	{
		apiKey = key;
		sessionOpen = true;
		Log.i(TAG, "onStartSession " + key);
	}

	/** Closes the open session. */
	public static void onEndSession(Context context)
	{
		sessionOpen = false;
		Log.i(TAG, "onEndSession " + apiKey);
	}

	public static void setLogEnabled(boolean enabled)
	{
		Log.i(TAG, "setLogEnabled " + enabled);
	}

	public static void setLogEvents(boolean enabled)
	{
		Log.i(TAG, "setLogEvents " + enabled);
	}

	/** Logs the event with its parameters, e.g. "logEvent level {stage=1} true" (timed). */
	public static void logEvent(String name, Map params, boolean timed)
	{
		// Nothing is sent, while Flurry's agent keeps events to report them to its servers.
		Log.i(TAG, "logEvent " + name + " " + params + " " + timed + (sessionOpen ? "" : " (no session)"));
	}

	public static void endTimedEvent(String name)
	{
		Log.i(TAG, "endTimedEvent " + name);
	}
}

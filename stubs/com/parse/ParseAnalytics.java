/*
 * Stand-in for Parse's ParseAnalytics (the Parse server can't be had): an app open is recorded in
 * the log.
 */
package com.parse;

import android.content.Intent;
import android.util.Log;

public class ParseAnalytics
{
	public static void trackAppOpened(Intent intent)
	{
		Log.i("ParseAnalytics", "app opened " + (intent == null ? "" : intent.toUri(0)));
	}
}

/*
 * Holds no state: the intent goes straight to ParseAnalytics, and the activity test checks for a
 * ParseAnalytics log entry once the game has started.
 */
package racoon.extensions;

import android.content.Intent;

import com.parse.ParseAnalytics;

/**
 * Called first when the game activity is created. That activity is the one Parse pushes open, so
 * each open is reported to Parse analytics with its launch intent.
 */
public class RexRacoonExtension
{
	public static void Init(Intent intent)
	{
		ParseAnalytics.trackAppOpened(intent);
	}
}

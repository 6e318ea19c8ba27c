// Stand-in for Play Games' client: it keeps whether it is connected and logs achievements and scores under "GamesClient".
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class GamesClient
{
	public static final String ACTION_SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";
	public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
	public static final String EXTRA_LEADERBOARD_ID = "leaderboard_id";

	private boolean connected;

	public GamesClient(Context context)
	{
	}

	public void connect()
	{
		// The client connects at once with no callback, while Play Games connects asynchronously
		// and reports through its callbacks.
		connected = true;
	}

	public void disconnect()
	{
		connected = false;
	}

	public boolean isConnected()
	{
		return connected;
	}

	public void unlockAchievement(String id)
	{
		Log.i("GamesClient", "unlockAchievement " + id);
	}

	public void submitScore(String leaderboardId, long score)
	{
		Log.i("GamesClient", "submitScore " + leaderboardId + " " + score);
	}

	/** The intent of the achievements screen. */
	public Intent getAchievementsIntent()
	{
		return new Intent(ACTION_SHOW_ACHIEVEMENTS);
	}

	/** The intent of the leaderboard's screen. */
	public Intent getLeaderboardIntent(String leaderboardId)
	{
		return new Intent(ACTION_SHOW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
	}
}

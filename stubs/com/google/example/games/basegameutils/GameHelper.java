// Stand-in for the Play Games sample's GameHelper: sign-in is kept locally, with no Play services, and reported to the listener.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.games.GamesClient;

import java.util.Arrays;

public class GameHelper
{
	/** What sign-in reports. */
	public interface GameHelperListener
	{
		void onSignInFailed();

		void onSignInSucceeded();
	}

	private static final String TAG = "GameHelper";

	private final GamesClient gamesClient;
	private GameHelperListener listener;
	private boolean signedIn;

	public GameHelper(Activity activity)
	{
		gamesClient = new GamesClient(activity);
	}

	public void setup(GameHelperListener listener, int clients, String... scopes)
	{
		this.listener = listener;
		Log.i(TAG, "setup " + clients + " " + Arrays.toString(scopes));
	}

	/** Connects a signed-in user and reports succeeded; with nobody signed in, reports failed. */
	public void onStart(Activity activity)
	{
		if (signedIn)
			connected();
		else
			listener.onSignInFailed();
	}

	public void onStop()
	{
		gamesClient.disconnect();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode + " " + data);
	}

	/** Signs the user in and reports succeeded. */
	public void beginUserInitiatedSignIn()
	{
		// Sign-in succeeds at once with no account chooser, while the real helper connects to Play
		// services and may show a sign-in flow.
		signedIn = true;
		connected();
	}

	public void signOut()
	{
		signedIn = false;
		gamesClient.disconnect();
	}

	public GamesClient getGamesClient()
	{
		return gamesClient;
	}

	private void connected()
	{
		gamesClient.connect();
		listener.onSignInSucceeded();
	}
}

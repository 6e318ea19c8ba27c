/*
 * Stand-in for the Facebook SDK's UiLifecycleHelper (a sign-in service, not rebuilt here): it
 * follows the game activity's lifecycle and logs each step it is handed.
 */
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class UiLifecycleHelper
{
	private static final String TAG = "UiLifecycleHelper";

	private final Activity activity;

	public UiLifecycleHelper(Activity activity)
	{
		this.activity = activity;
	}

	public void onCreate(Bundle savedInstanceState)
	{
		// Each method here only logs, while the Facebook SDK's helper restores and saves the
		// session in these calls.
		Log.i(TAG, "onCreate " + activity.getLocalClassName());
	}

	public void onResume()
	{
		Log.i(TAG, "onResume");
	}

	public void onPause()
	{
		Log.i(TAG, "onPause");
	}

	public void onSaveInstanceState(Bundle outState)
	{
		Log.i(TAG, "onSaveInstanceState");
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
	}

	public void onDestroy()
	{
		Log.i(TAG, "onDestroy");
	}
}

/*
 * Stand-in for the Play in-app billing helper (a billing service, not rebuilt here). No purchase
 * is ever in progress, so it handles no activity result: the player stays unpaid.
 */
package com.example.android.trivialdrivesample.util;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class IabHelper
{
	private static final String TAG = "IabHelper";

	public IabHelper(Context context)
	{
	}

	/** Returns false: the result belongs to no purchase of the billing service. */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data)
	{
		Log.i(TAG, "activity result " + requestCode + " " + resultCode + ": no purchase in progress");
		return false;
	}

	public void dispose()
	{
		// This only logs, while the sample's dispose also unbinds from the billing service.
		Log.i(TAG, "disposed");
	}
}

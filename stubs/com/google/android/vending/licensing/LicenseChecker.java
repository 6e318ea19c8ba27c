/*
 * Stand-in for the licensing library's LicenseChecker and the Google Play licence server behind
 * it. The server can't be reached here, so every check is refused: dontAllow(NOT_LICENSED).
 */
package com.google.android.vending.licensing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class LicenseChecker
{
	private static final String TAG = "LicenseChecker";

	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * The policy and key are ignored, while the library's checker first asks the policy and may
	 * allow without the server.
	 */
	public LicenseChecker(Context context, Policy policy, String encodedPublicKey)
	{
	}

	/** The refusal comes back on the UI thread, as the server's answer would. */
	public void checkAccess(final LicenseCheckerCallback callback)
	{
		handler.post(new Runnable() {
			public void run()
			{
				Log.i(TAG, "not licensed");
				callback.dontAllow(Policy.NOT_LICENSED);
			}
		});
	}

	public void onDestroy()
	{
		handler.removeCallbacksAndMessages(null);
		Log.i(TAG, "destroyed");
	}
}

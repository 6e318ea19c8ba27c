// Stand-in for Flurry's ad service: ads are "received" at once, reported to the listener, and each call is logged under "FlurryAds".
package com.flurry.android;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class FlurryAds
{
	private static final String TAG = "FlurryAds";

	private static FlurryAdListener listener;
	/** Size of the ad last received for each ad space. */
	private static final Map<String, FlurryAdSize> received = new HashMap<String, FlurryAdSize>();

	public static void setAdListener(FlurryAdListener adListener)
	{
		listener = adListener;
	}

	public static void initializeAds(Context context)
	{
		Log.i(TAG, "initializeAds");
	}

	public static void enableTestAds(boolean enabled)
	{
		Log.i(TAG, "enableTestAds " + enabled);
	}

	/** Receives an ad for the space and reports spaceDidReceiveAd. */
	public static void fetchAd(Context context, String space, ViewGroup container, FlurryAdSize size)
	{
		Log.i(TAG, "fetchAd " + space + " " + size);
		// The listener is called before fetchAd returns, while Flurry answers later, from the
		// network.
		receive(space, size);
	}

	/** Like fetchAd, on the calling thread; true once the ad is there. */
	public static boolean getAd(Context context, String space, ViewGroup container, FlurryAdSize size, long timeout)
	{
		Log.i(TAG, "getAd " + space + " " + size + " " + timeout);
		receive(space, size);
		// This is always true, while Flurry's getAd gives false when no ad arrives within the
		// timeout.
		return true;
	}

	/** Asks the listener whether to show the space's ad (a takeover unless a banner was received), then opens it. */
	public static void displayAd(Context context, String space, ViewGroup container)
	{
		FlurryAdSize size = received.get(space);
		FlurryAdType type = size == FlurryAdSize.BANNER_TOP || size == FlurryAdSize.BANNER_BOTTOM
			? FlurryAdType.WEB_BANNER : FlurryAdType.WEB_TAKEOVER;
		Log.i(TAG, "displayAd " + space + " " + type);
		if (listener != null && listener.shouldDisplayAd(space, type))
			listener.onAdOpened(space);
	}

	private static void receive(String space, FlurryAdSize size)
	{
		received.put(space, size);
		if (listener != null)
			listener.spaceDidReceiveAd(space);
	}
}

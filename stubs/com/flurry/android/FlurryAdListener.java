// Stand-in for Flurry's ad listener: the callbacks FlurryAds reports ad events through.
package com.flurry.android;

public interface FlurryAdListener
{
	void onAdClicked(String spaceId);

	void onAdClosed(String spaceId);

	void onAdOpened(String spaceId);

	void onApplicationExit(String spaceId);

	void onRenderFailed(String spaceId);

	void onRendered(String spaceId);

	void onVideoCompleted(String spaceId);

	/** Whether the ad of this type may be shown. */
	boolean shouldDisplayAd(String spaceId, FlurryAdType type);

	void spaceDidFailToReceiveAd(String spaceId);

	void spaceDidReceiveAd(String spaceId);
}

/*
 * Stand-in for the AppDriver ad SDK's core object (the SDK is not rebuilt here). Setup keeps its
 * settings in i; the walls, interstitials and achievements log what was asked under "appdriver-log".
 */
package net.jalnedor.appdriver.sdk.compress;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import java.util.Arrays;

import net.jalnedor.appdriver.sdk.ADAServiceOption;

public final class a_2 {

	private static final String TAG = "appdriver-log";
	private static final a_2 sdk = new a_2();

	private a_2() {
	}

	/** The SDK object. */
	public static a_2 a() {
		return sdk;
	}

	/** Logs a call and its arguments, e.g. "openOfferWall [3, title]". */
	private static void log(String call, Object... args) {
		Log.i(TAG, call + " " + Arrays.toString(args));
	}

	/** setup */
	public void a_5(Activity activity, int siteId, String mediaId) {
		a(activity, siteId, mediaId, new ADAServiceOption());
	}

	/** setup with an option */
	public void a(Activity activity, int siteId, String mediaId, ADAServiceOption option) {
		i.save(activity, siteId, mediaId, option.mode, false);
	}

	/** setupInSandbox */
	public void b(Activity activity, int siteId, String mediaId) {
		b(activity, siteId, mediaId, new ADAServiceOption());
	}

	/** setupInSandbox with an option */
	public void b(Activity activity, int siteId, String mediaId, ADAServiceOption option) {
		i.save(activity, siteId, mediaId, option.mode, true);
	}

	/** achieve */
	public void a(Activity activity, String actionCode) {
		log("achieve", actionCode);
	}

	/** multiAchieve */
	public void a_3(Activity activity) {
		log("multiAchieve");
	}

	/** childAchieve */
	public void b(Activity activity, String actionCode) {
		log("childAchieve", actionCode);
	}

	/** childAchieve with the parent action code */
	public void a(Activity activity, String actionCode, String parentActionCode) {
		log("childAchieve", actionCode, parentActionCode);
	}

	/** monthlyIn */
	public void c(Activity activity, String actionCode) {
		log("monthlyIn", actionCode);
	}

	/** monthlyOut */
	public void d(Activity activity, String actionCode) {
		log("monthlyOut", actionCode);
	}

	/** payInApp: runs the AppDriver and the Gyro pay requests. */
	public void a(Activity activity, String actionCode, String productName, float price, int quantity, String keyParam) {
		try {
			new AppDriverPayRequest(keyParam, productName, price, quantity, "JPY").send(activity);
			new GyroPayRequest(keyParam, productName, price, quantity, "JPY").send(activity);
		} catch (q e) {
			Log.e(TAG, "payInApp " + actionCode + " failed: " + e.getMessage());
		}
	}

	/** openInterstitial */
	public void b(Activity activity, int mode) {
		log("openInterstitial", mode);
	}

	/** openCrossWall */
	public void a(Activity activity, int mode) {
		log("openCrossWall", mode);
	}

	/** openOfferWall */
	public void c(Activity activity, int mode, String title) {
		log("openOfferWall", mode, title);
	}

	/** executeDirectClick */
	public void b(Activity activity, int userId, String adUrl, int mode) {
		log("executeDirectClick", userId, adUrl, mode);
	}

	/** openInterstitial with an orientation */
	public void e(Activity activity, int mode, String orientation) {
		log("openInterstitial", mode, orientation);
	}

	/** openCrossWall with an orientation */
	public void d(Activity activity, int mode, String orientation) {
		log("openCrossWall", mode, orientation);
	}

	/** openOfferWallDetail */
	public void a(Activity activity, int mode, String title, int adId) {
		log("openOfferWallDetail", mode, title, adId);
	}

	/** openOfferWallItemOption */
	public void a(Activity activity, int mode, String title, String os, int adId, String name, String desc) {
		log("openOfferWallItemOption", mode, title, os, adId, name, desc);
	}

	/** getOfferWallLayout: a plain layout for the offer wall. */
	public static FrameLayout a(Activity activity, int unitsId, String title) {
		log("getOfferWallLayout", unitsId, title);
		return new FrameLayout(activity);
	}
}

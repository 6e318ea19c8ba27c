// Stand-in for the PartyTrack SDK's tracker: each call logs its arguments under "PartyTrack" and sends nothing.
package it.partytrack.sdk;

import android.content.Context;
import android.util.Log;

public class a_2 {

	private static final String TAG = "PartyTrack";

	/** start */
	public static void a(Context context, int appId, String appKey) {
		Log.i(TAG, "start " + appId + " " + appKey);
	}

	/** sendEvent */
	public static void a(int eventId) {
		Log.i(TAG, "event " + eventId);
	}

	/** sendPayment */
	public static void a(String productId, float unitPrice, String currency, int quantity) {
		Log.i(TAG, "payment " + productId + " " + unitPrice + " " + currency + " " + quantity);
	}

	/** setDebugMode */
	public static void a(boolean enabled) {
		Log.i(TAG, "debugMode " + enabled);
	}
}

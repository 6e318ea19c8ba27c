// Stand-in for nend's banner view: it loads no ad from the network, reports each load as received and logs its calls under "Nend".
package net.nend.android;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class NendAdView extends View {

	private final int spotId;
	private final String apiKey;
	private NendAdListener listener;

	/** Why an ad could not be had. */
	public enum NendError {
		INVALID_RESPONSE_TYPE("invalid response type"),
		FAILED_AD_REQUEST("failed ad request");

		private final String message;

		NendError(String message) {
			this.message = message;
		}

		public String getMessage() {
			return message;
		}
	}

	public NendAdView(Context context, int spotId, String apiKey) {
		super(context);
		this.spotId = spotId;
		this.apiKey = apiKey;
	}

	public void setListener(NendAdListener listener) {
		this.listener = listener;
	}

	/** Reports the ad of the spot as received. */
	public void loadAd() {
		// The listener hears onReceiveAd before loadAd returns; nend itself reports only after its
		// network request finishes.
		Log.i("Nend", "banner loadAd " + spotId + " " + apiKey);
		if (listener != null)
			listener.onReceiveAd(this);
	}

	public void pause() {
		Log.i("Nend", "banner pause " + spotId);
	}

	public void resume() {
		Log.i("Nend", "banner resume " + spotId);
	}
}

// Stand-in for nend's icon loader: it loads no ad from the network, reports each added icon as received and logs its calls under "Nend".
package net.nend.android;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class NendAdIconLoader {

	public interface OnReceiveListner {
		void onReceiveAd(NendAdIconView adIconView);
	}

	public interface OnClickListner {
		void onClick(NendAdIconView adIconView);
	}

	public interface OnFailedListner {
		void onFailedToReceiveAd(NendIconError iconError);
	}

	private final int spotId;
	private final String apiKey;
	private final List<NendAdIconView> iconViews = new ArrayList<NendAdIconView>();
	private OnReceiveListner receiveListener;

	public NendAdIconLoader(Context context, int spotId, String apiKey) {
		this.spotId = spotId;
		this.apiKey = apiKey;
	}

	public void addIconView(NendAdIconView iconView) {
		iconViews.add(iconView);
	}

	public void setOnReceiveLisner(OnReceiveListner listener) {
		receiveListener = listener;
	}

	/** No icon is ever tapped here, so the listener is not kept. */
	public void setOnClickListner(OnClickListner listener) {
	}

	/** No load ever fails here, so the listener is not kept. */
	public void setOnFailedListner(OnFailedListner listener) {
	}

	/** Reports an ad received for each added icon view. */
	public void loadAd() {
		// Each report comes before loadAd returns, in the order the views were added; nend reports
		// only after fetching its icons.
		Log.i("Nend", "icons loadAd " + spotId + " " + apiKey + " " + iconViews.size() + " icons");
		for (NendAdIconView iconView : iconViews)
			if (receiveListener != null)
				receiveListener.onReceiveAd(iconView);
	}

	public void pause() {
		Log.i("Nend", "icons pause " + spotId);
	}

	public void resume() {
		Log.i("Nend", "icons resume " + spotId);
	}
}

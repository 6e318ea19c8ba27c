// Stand-in for nend's icon load error, handed to NendAdIconLoader.OnFailedListner.
package net.nend.android;

public class NendIconError {

	private final NendAdView.NendError error;

	public NendIconError(NendAdView.NendError error) {
		this.error = error;
	}

	public NendAdView.NendError getNendError() {
		return error;
	}
}

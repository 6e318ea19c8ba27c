// Stand-in for nend's icon view: an empty view that an NendAdIconLoader fills.
package net.nend.android;

import android.content.Context;
import android.view.View;

public class NendAdIconView extends View {

	public NendAdIconView(Context context) {
		super(context);
	}

	/** The view shows no title, so the colour is not kept. */
	public void setTitleColor(int color) {
	}
}

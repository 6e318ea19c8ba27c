// Stand-in for nend's icon view: an empty view that an NendAdIconLoader fills.
package net.nend.android;

import android.content.Context;
import android.view.View;

public class NendAdIconView extends View {

	private int titleColor;

	public NendAdIconView(Context context) {
		super(context);
	}

	public void setTitleColor(int color) {
		titleColor = color;
	}
}

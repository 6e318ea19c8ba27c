/*
 * Stand-in for the AppDriver ad SDK's request base class (the SDK is not rebuilt here). A request
 * is not sent: its URL, version and parameters are logged under "appdriver-log".
 */
package net.jalnedor.appdriver.sdk.compress;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public abstract class j {

	private final m kind;
	private final String path;

	protected j(m kind, String path) {
		this.kind = kind;
		this.path = path;
	}

	/** The request version. */
	protected abstract String a_7();

	/** The request URL. */
	protected abstract String a_5(Context context) throws q;

	/** The request parameters. */
	protected abstract Map a_6(Context context) throws q;

	/** true skips the request. */
	protected boolean a(Context context) throws q {
		return false;
	}

	/** The AppDriver request URL for the site that was set up. */
	protected String b(Context context) throws q {
		return "http://appdriver.jp/" + path + "/" + i.a(context).site();
	}

	/** Runs the request unless a(context) skips it. */
	void send(Context context) throws q {
		if (a(context)) {
			return;
		}
		post(a_5(context), a_7(), a_6(context));
	}

	/** The stand-in network: logs what would go out. */
	private void post(String url, String version, Map params) {
		Log.i("appdriver-log", "request " + kind + " " + url + " version " + version + " " + params);
	}
}

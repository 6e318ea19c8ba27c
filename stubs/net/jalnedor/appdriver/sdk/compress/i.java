/*
 * Stand-in for the AppDriver ad SDK's stored settings (the SDK is not rebuilt here). They are kept
 * in the app's SharedPreferences "appdriver".
 */
package net.jalnedor.appdriver.sdk.compress;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class i {

	private final SharedPreferences prefs;

	private i(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("appdriver", Context.MODE_PRIVATE);
	}

	/** The stored settings; throws q when the SDK has not been set up. */
	public static i a(Context context) throws q {
		SharedPreferences prefs = prefs(context);
		if (!prefs.contains("site")) {
			throw new q("AppDriver SDK is not set up");
		}
		return new i(prefs);
	}

	/** Keeps what setup was given; sandbox tells a setupInSandbox. */
	static void save(Context context, int site, String media, int mode, boolean sandbox) {
		prefs(context).edit()
			.putInt("site", site)
			.putString("media", media)
			.putInt("mode", mode)
			.putBoolean("sandbox", sandbox)
			.apply();
	}

	/** The site id given to setup. */
	int site() {
		return prefs.getInt("site", 0);
	}

	/** The user of this install, made on first use and kept. */
	public String d_2() {
		String user = prefs.getString("user", null);
		if (user == null) {
			user = UUID.randomUUID().toString();
			prefs.edit().putString("user", user).apply();
		}
		return user;
	}

	/** Whether the SDK was set up in the sandbox. */
	public boolean b_4() {
		return prefs.getBoolean("sandbox", false);
	}
}

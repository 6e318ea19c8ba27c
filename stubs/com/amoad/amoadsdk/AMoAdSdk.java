// Stand-in for the AMoAd app-promotion SDK: it binds the install's UUID locally and sends nothing.
package com.amoad.amoadsdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class AMoAdSdk
{
	/** Binds the install's UUID: made on the first call, kept in the "AMoAdSdk" preferences, logged under "AMoAdSdk". */
	public static void sendUUID(Context context)
	{
		SharedPreferences prefs = context.getSharedPreferences("AMoAdSdk", Context.MODE_PRIVATE);
		String uuid = prefs.getString("uuid", null);
		if (uuid == null)
		{
			uuid = UUID.randomUUID().toString();
			prefs.edit().putString("uuid", uuid).commit();
		}
		Log.i("AMoAdSdk", "sendUUID " + uuid);
	}
}

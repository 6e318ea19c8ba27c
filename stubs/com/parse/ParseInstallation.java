/*
 * Stand-in for Parse's ParseInstallation (the Parse server can't be had): this install's push
 * channels, each with the activity a push on it opens, saved to the app's own storage.
 */
package com.parse;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.LinkedHashMap;
import java.util.Map;

public class ParseInstallation extends ParseObject
{
	private static final ParseInstallation current = new ParseInstallation();

	final Map<String, String> channels = new LinkedHashMap<String, String>();
	Context context;

	public static ParseInstallation getCurrentInstallation()
	{
		return current;
	}

	private static SharedPreferences storage(Context appContext)
	{
		return appContext.getSharedPreferences("com.parse.installation", Context.MODE_PRIVATE);
	}

	/** Takes the app's context, starting from the channels saved there when it is new. */
	void use(Context context)
	{
		Context appContext = context.getApplicationContext();
		if (appContext == this.context)
			return;
		this.context = appContext;
		channels.clear();
		for (Map.Entry<String, ?> channel : storage(appContext).getAll().entrySet())
			channels.put(channel.getKey(), (String) channel.getValue());
	}

	@Override
	Runnable save()
	{
		final Map<String, String> saved = new LinkedHashMap<String, String>(channels);
		final Context appContext = context;
		return new Runnable() {
			public void run()
			{
				if (appContext == null)
					return;
				SharedPreferences.Editor editor = storage(appContext).edit().clear();
				for (Map.Entry<String, String> channel : saved.entrySet())
					editor.putString(channel.getKey(), channel.getValue());
				editor.commit();
			}
		};
	}
}

/*
 * Stand-in for the licensing library's ServerManagedPolicy (Google Play licence check).
 */
package com.google.android.vending.licensing;

import android.content.Context;

public class ServerManagedPolicy implements Policy
{
	/**
	 * This stores nothing, while the library's policy caches the server's answers.
	 */
	public ServerManagedPolicy(Context context, AESObfuscator obfuscator)
	{
	}
}

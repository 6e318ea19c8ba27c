/*
 * Stand-in for the licensing library's AESObfuscator (Google Play licence check). The stand-in
 * keeps no licence response, so there is nothing to obfuscate.
 */
package com.google.android.vending.licensing;

public class AESObfuscator
{
	public AESObfuscator(byte[] salt, String applicationId, String deviceId)
	{
	}
}

/*
 * Stand-in for the licensing library's LicenseCheckerCallback (Google Play licence check).
 */
package com.google.android.vending.licensing;

public interface LicenseCheckerCallback
{
	void allow(int reason);

	void dontAllow(int reason);

	void applicationError(int errorCode);
}

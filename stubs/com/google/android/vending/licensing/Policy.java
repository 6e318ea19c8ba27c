/*
 * Stand-in for the licensing library's Policy (Google Play licence check): the answer codes that
 * reach LicenseCheckerCallback.
 */
package com.google.android.vending.licensing;

public interface Policy
{
	/**
	 * There is no LICENSED code and no allowAccess, unlike the library's Policy.
	 */
	int RETRY = 0x0123;
	int NOT_LICENSED = 0x0231;
}

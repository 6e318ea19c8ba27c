/*
 * Stand-in for Play services' GooglePlayServicesNotAvailableException (Play services is not
 * rebuilt here): thrown where Play services is not installed.
 */
package com.google.android.gms.common;

public class GooglePlayServicesNotAvailableException extends Exception
{
	/**
	 * This takes a message, while Play services' exception takes an error code.
	 */
	public GooglePlayServicesNotAvailableException(String message)
	{
		super(message);
	}
}

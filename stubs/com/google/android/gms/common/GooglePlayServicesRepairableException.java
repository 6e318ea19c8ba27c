/*
 * Stand-in for Play services' GooglePlayServicesRepairableException (Play services is not
 * rebuilt here). Only caught by the project; nothing here throws it.
 */
package com.google.android.gms.common;

/**
 * This has no status code or intent, unlike Play services' exception.
 */
public class GooglePlayServicesRepairableException extends Exception
{
}

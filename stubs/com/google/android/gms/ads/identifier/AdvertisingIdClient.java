/*
 * Stand-in for Play services' AdvertisingIdClient (Play services is not rebuilt here). It answers
 * an id made once per process, only where the Play services package is installed.
 */
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.UUID;

public class AdvertisingIdClient
{
	/**
	 * A new random id is made for each process, while Play services keeps one per device until the
	 * user resets it.
	 */
	private static final String ID = UUID.randomUUID().toString();

	/** The advertising id; throws GooglePlayServicesNotAvailableException without Play services. */
	public static Info getAdvertisingIdInfo(Context context)
		throws IOException, GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException
	{
		try {
			context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
		} catch (PackageManager.NameNotFoundException e) {
			throw new GooglePlayServicesNotAvailableException("com.google.android.gms is not installed");
		}
		return new Info(ID);
	}

	/** The advertising id info. */
	public static class Info
	{
		private final String id;

		Info(String id)
		{
			this.id = id;
		}

		public String getId()
		{
			return id;
		}
	}
}

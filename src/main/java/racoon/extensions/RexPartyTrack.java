/*
 * Passes tracking calls from the Haxe game directly to static methods of a_2: a start with app ID
 * and key on the application context, events, payments and a debug switch.
 */
package racoon.extensions;

import it.partytrack.sdk.a_2;

import org.haxe.nme.GameActivity;

public class RexPartyTrack {
	public static void Event(int state)
	{
		a_2.a(state);
	}

	public static void Payment(String productId, float unitPrice, String currency, int quantity)
	{
		a_2.a(productId, unitPrice, currency, quantity);
	}
	
	public static void SetDebugMode(boolean enabled)
	{
		a_2.a(enabled);
	}

	public static void Start(int appId, String appKey)
	{
		a_2.a(GameActivity.getInstance().getApplicationContext(), appId, appKey);
	}
	
	
}

/*
 * Keeps one ad object per sid in a static map. Init creates the map, AddSID builds, requests and
 * stores an ad on the UI thread, and ShowWithSID shows the stored one.
 */
package racoon.extensions;

import java.util.HashMap;

import jp.telteza.sdk.Bead;

import org.haxe.nme.GameActivity;

public class RexBead
{
    static HashMap ads;
	static String  _userId;
	
	public static void OnDestroy ()
	{
	
	}

    public static void Init ()
    {
        ads = new HashMap();
    }
    
    public static void AddSID (final String sid, final int mode)
    {
        GameActivity.getInstance().runOnUiThread(new Runnable () {
			public void run()
			{
				Bead bead = Bead.createOptionalInstance(sid, mode);
				bead.requestAd(GameActivity.getInstance());
				// Init must have run first; adding a sid again replaces its earlier ad.
				ads.put(sid, bead);
			}
		});
    }

	/**
	 * Expects AddSID's task for this sid to have run already, because the lookup result is cast
	 * and used directly.
	 */
	public static void ShowWithSID (final String sid)
	{
		GameActivity.getInstance().runOnUiThread(new Runnable () {
			public void run()
			{
				((Bead)ads.get(sid)).showAd(GameActivity.getInstance());
			}
		});
	}
	
}

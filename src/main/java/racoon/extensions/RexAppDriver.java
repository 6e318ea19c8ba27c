/*
 * Static bridge from game code to an offer-wall SDK. Request posts the SDK setup to the UI thread
 * and stores the user id, which ShowOfferWall later passes when it opens the wall, so Request must
 * come first. GetUserId stands apart: it reads the advertising id and falls back to the build
 * serial.
 */
package racoon.extensions;

import android.os.Build;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

import net.jalnedor.appdriver.sdk.ADAService;
import net.jalnedor.appdriver.sdk.ADAServiceOption;

import org.haxe.nme.GameActivity;

public class RexAppDriver
{
    /**
     * Written by Request on the caller's thread and read later inside ShowOfferWall's UI-thread
     * task.
     */
    static String _userId;

    public static void Request (final int siteId, final String siteKey, final String userId)
    {
        GameActivity.getInstance().runOnUiThread(new Runnable () {
            public void run ()
            {
                ADAServiceOption option = new ADAServiceOption();
                option.mode = 0;
                ADAService.setup(GameActivity.getInstance(), siteId, siteKey, option);
            }
        });
        // Assigned just after the setup task is posted; that task does not read it.
        _userId = userId;
    }

    public static void ShowOfferWall (final int mediaId)
    {
        GameActivity.getInstance().runOnUiThread(new Runnable () {
            public void run ()
            {
                ADAService.openOfferWall(GameActivity.getInstance(), mediaId, _userId);
            }
        });
    }

    public static void SetTestMode(boolean on)
    {
    }

    /**
     * synchronized serializes callers. getAdvertisingIdInfo blocks and must not run on the main
     * thread, so call this from a worker thread; any of the three caught errors yields
     * Build.SERIAL instead.
     */
    public static synchronized String GetUserId() {
        String androidID = null;
        try {
            // Google Play Service を使用して広告識別子を取得する
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(GameActivity.getInstance());
            androidID = adInfo.getId();
        } catch (IOException|GooglePlayServicesNotAvailableException|GooglePlayServicesRepairableException e) {
            androidID = Build.SERIAL;
            return androidID;
        }
        return androidID;
    }

}

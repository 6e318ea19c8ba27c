/*
 * Static bridge to an ad SDK's promotion wall. Init binds the device id to the SDK, and
 * ShowAppliPromotion opens the SDK's wall activity; both are posted to the game activity's UI
 * thread.
 */
package racoon.extensions;

import android.content.Intent;

import com.amoad.amoadsdk.AMoAdSdk;
import com.amoad.amoadsdk.AMoAdSdkWallActivity;

import org.haxe.nme.GameActivity;

public class RexAppliPromotion
{
    public static void Init()
    {
        GameActivity.getInstance().runOnUiThread(new Runnable() {
            public void run()
            {
                // UUIDをSDKにバインドします
                AMoAdSdk.sendUUID(GameActivity.getInstance());
            }
        });
    }

    public static void ShowAppliPromotion()
    {
        GameActivity.getInstance().runOnUiThread(new Runnable() {
            public void run()
            {
                // An explicit intent with no extras targets the SDK's wall activity.
                Intent intent = new Intent(GameActivity.getInstance(), AMoAdSdkWallActivity.class);
                GameActivity.getInstance().startActivity(intent);
            }
        });
    }
}

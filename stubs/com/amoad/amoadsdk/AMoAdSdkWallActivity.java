// Stand-in for AMoAd's app-promotion wall: an empty activity that loads nothing.
package com.amoad.amoadsdk;

import android.app.Activity;

public class AMoAdSdkWallActivity extends Activity
{
}

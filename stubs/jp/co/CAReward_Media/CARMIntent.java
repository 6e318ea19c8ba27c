// Stand-in for CA Reward's offer-wall activity: an empty activity that loads nothing from the network.
package jp.co.CAReward_Media;

import android.app.Activity;

public class CARMIntent extends Activity
{
}

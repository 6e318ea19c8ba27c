/*
 * Static entry points that callers use without keeping an instance. Every method except
 * getOfferWallLayout fetches an object from a_2.a() and passes its arguments unchanged to one of
 * that object's methods, so all calls go through whatever a_2.a() returns. Overloads forward to
 * different targets: for example, setup goes to a_5 without an option and to a with one. The class
 * holds no state of its own beyond the constants below.
 */
package net.jalnedor.appdriver.sdk;

import android.app.Activity;
import android.widget.FrameLayout;

import net.jalnedor.appdriver.sdk.compress.a_2;

public final class ADAService
{
  /**
   * Three int values, 0 to 2, exposed for callers; the shown methods take mode as a plain int and
   * do not check it against these.
   */
  public static final int MODE_REWORD = 0;
  public static final int MODE_PROMOTION = 1;
  public static final int MODE_GYRO = 2;
  /**
   * Unlike the other constants this field is not final, so any code can reassign it.
   */
  public static int REWARD_ACTIVITY_REQUEST_CODE = 8595;
  public static final String REWARD_LANDSCAPE = "landscape";
  public static final String REWARD_PORTRAIT = "portrait";
  public static final int REWARD_ACTIVITY_FAILD = 0;
  public static final int REWARD_ACTIVITY_SUCCESS = 1;

  public static void setup(Activity activity, int siteId, String mediaId)
    {
        a_2 sdk = a_2.a();
        sdk.a_5(activity, siteId, mediaId);
    }

    public static void setup(Activity activity, int siteId, String mediaId, ADAServiceOption option)
    {
        a_2 sdk = a_2.a();
        sdk.a(activity, siteId, mediaId, option);
    }

    /**
     * Same arguments as setup, but forwarded to b instead of a_5 or a.
     */
    public static void setupInSandbox(Activity activity, int siteId, String mediaId)
    {
        a_2 sdk = a_2.a();
        sdk.b(activity, siteId, mediaId);
    }

    public static void setupInSandbox(Activity activity, int siteId, String mediaId, ADAServiceOption option)
    {
        a_2 sdk = a_2.a();
        sdk.b(activity, siteId, mediaId, option);
    }

    public static void achieve(Activity activity, String actionCode)
    {
        a_2 sdk = a_2.a();
        sdk.a(activity, actionCode);
    }

  public static void multiAchieve(Activity activity)
  {
      a_2 sdk = a_2.a();
      sdk.a_3(activity);
  }

  public static void childAchieve(Activity activity, String actionCode)
  {
      a_2 sdk = a_2.a();
      sdk.b(activity, actionCode);
  }

  /**
   * The two-argument overload goes to b, while this three-argument one goes to a.
   */
  public static void childAchieve(Activity activity, String actionCode, String parentActionCode)
  {
      a_2 sdk = a_2.a();
      sdk.a(activity, actionCode, parentActionCode);
  }

  public static void monthlyIn(Activity activity, String actionCode)
  {
      a_2 sdk = a_2.a();
      sdk.c(activity, actionCode);
  }

  public static void monthlyOut(Activity activity, String actionCode)
  {
      a_2 sdk = a_2.a();
      sdk.d(activity, actionCode);
  }

  public static void payInApp(Activity activity, String actionCode, String productName, float price, int quantity, String keyParam)
  {
      a_2 sdk = a_2.a();
      sdk.a(activity, actionCode, productName, price, quantity, keyParam);
  }

  public static void openInterstitial(Activity activity, int mode)
  {
      a_2 sdk = a_2.a();
      sdk.b(activity, mode);
  }

  public static void openCrossWall(Activity activity, int mode)
  {
      a_2 sdk = a_2.a();
      sdk.a(activity, mode);
  }

  public static void openOfferWall(Activity activity, int mode, String title)
  {
      a_2 sdk = a_2.a();
      sdk.c(activity, mode, title);
  }

  public static void executeDirectClick(Activity activity, int userId, String adUrl, int mode)
  {
      a_2 sdk = a_2.a();
      sdk.b(activity, userId, adUrl, mode);
  }

  public static void openInterstitial(Activity activity, int mode, String orientation)
  {
      a_2 sdk = a_2.a();
      sdk.e(activity, mode, orientation);
  }

  public static void openCrossWall(Activity activity, int mode, String orientation)
  {
      a_2 sdk = a_2.a();
      sdk.d(activity, mode, orientation);
  }

  public static void openOfferWallDetail(Activity activity, int mode, String title, int adId)
  {
      a_2 sdk = a_2.a();
      sdk.a(activity, mode, title, adId);
  }

  public static void openOfferWallItemOption(Activity activity, int mode, String title, String os, int adId, String name, String desc)
  {
      a_2 sdk = a_2.a();
      sdk.a(activity, mode, title, os, adId, name, desc);

  }

    /**
     * The returned FrameLayout comes from a static call a_2.a(activity, unitsId, title), not from
     * the instance fetched on the next line.
     */
    public static FrameLayout getOfferWallLayout(Activity activity, int unitsId, String title)
    {
        a_2 sdk = a_2.a();
        return a_2.a(activity, unitsId, title);
    }
}

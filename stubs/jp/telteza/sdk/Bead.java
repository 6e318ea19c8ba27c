/*
 * Stand-in for the Bead ad SDK's entry class (the SDK is not rebuilt here). requestAd makes the
 * ad for the sid without any network; showAd shows it over the activity through the layouts.
 */
package jp.telteza.sdk;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import jp.telteza.sdk.layout.BeadLayout;

/**
 * 広告を取得・表示するクラスです。
 */
public class Bead {

  /** ログタグ。 */
  public static final String TAG = "Bead";

  private final String sid;
  private final int mode;
  private BeadData data;
  private Bitmap icon;
  private String bannerURL;

  private Bead(String sid, int mode) {
    this.sid = sid;
    this.mode = mode;
  }

  /**
   * インスタンスを生成します。
   *
   * @param sid 広告枠ID。
   * @param mode 1: Icon1、2: Icon2、その他: バナー。
   * @return {@link Bead} オブジェクト。
   */
  public static Bead createOptionalInstance(String sid, int mode) {
    Log.i(TAG, "createOptionalInstance sid=" + sid + " mode=" + mode);
    return new Bead(sid, mode);
  }

  /**
   * 広告を取得します。ここでは sid から広告品を作ります。
   *
   * @param activity アプリケーションのアクティビティ。
   */
  public void requestAd(Activity activity) {
    Log.i(TAG, "requestAd sid=" + sid + " mode=" + mode);
    String title = "App " + sid;
    data = new BeadData("market://details?id=" + sid, title, "Get " + sid, null, "cid-" + sid);
    icon = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
    icon.eraseColor(0xFF000000 | sid.hashCode());
    bannerURL = "data:text/html," + Uri.encode("<b>" + title + "</b>");
  }

  /**
   * 取得した広告をアクティビティの上に表示します。
   *
   * @param activity アプリケーションのアクティビティ。
   */
  public void showAd(Activity activity) {
    Log.i(TAG, "showAd sid=" + sid + " mode=" + mode);
    BeadLayout.showAd(activity, mode, data, icon, bannerURL);
  }
}

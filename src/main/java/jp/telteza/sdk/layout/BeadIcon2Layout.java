package jp.telteza.sdk.layout;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * アイコン広告(Icon2)をレイアウトします。
 */
public class BeadIcon2Layout extends BeadLayout {

  /** ボタンテキスト色。 */
  protected static final int BUTTON_TEXT_COLOR = Color.BLACK;

  /** レイアウト背景色。 */
  protected static final int LAYOUT_BACKGROUND_COLOR = Color.BLACK;

  /** DownloadButton </b>テキスト色。 */
  protected static final int DOWNLOAD_BUTTON_TEXT_COLOR = Color.WHITE;

  /** 画像の縮尺率：高さ。 (終了時/縦画面) */
  private static final float ADIMAGE_SCALE_HEIGHT_EXIT = 0.9f;

  /** 画像の縮尺率：高さ。 (終了時/横画面) */
  private static final float ADIMAGE_SCALE_HEIGHT_EXIT_LANDSCAPE = 1.5f;

  /**
   * 画像の縮尺率を取得します。
   * 
   * @param context {@link Context} オブジェクト。
   * 
   * @return 縮尺率。
   */
  @Override
  protected float getImageScaleHeight(Context context) {
    // Portrait uses 0.9 and landscape 1.5, so against the same base the landscape image is the
    // taller of the two.
    float scale = ADIMAGE_SCALE_HEIGHT_EXIT;
    if (Configuration.ORIENTATION_LANDSCAPE == context.getResources().getConfiguration().orientation) {
      scale = ADIMAGE_SCALE_HEIGHT_EXIT_LANDSCAPE;
    }

    return scale;
  }

  /**
   * 無料ボタンのドローアブルを取得します。
   * 
   * @param context {@link Context} オブジェクト。
   * 
   * @return 無料ボタンのドローアブル。
   */
  @Override
  protected Drawable getDownloadButtonDrawable(Context context) {
    return getButtonLayout().createGreenButtonDrawable(context);
  }

  /**
   * 入口広告広告のレイアウトを生成します。
   * 
   * @param context {@link Context} オブジェクト。
   * @param appIcon アイコン画像。
   * @param bannerURL バナーURL。
   * @param download ダウンロード状態。
   * @param appName アプリ名。
   * @param isUpdateFlag アップデートフラグ。
   * @param updateText アップデートテキスト。
   * * @return 入口広告レイアウト。
   */
  @Override
  View createAdView(
      Context context,
      Bitmap appIcon,
      String bannerURL,
      String appName,
      String download,
      boolean isUpdateFlag,
      String updateText) {
    LinearLayout baseLayout = createBaseLayout(context);

    // イメージ部Layout.
    Rect imageSize = getAdContentsSizeFixSize(context, 200, 400);
    // The frame holds no children and only has side margins; the icon content is added to
    // baseLayout after it.
    FrameLayout frameLayout = new FrameLayout(context);
    LinearLayout.LayoutParams frameParam =
        new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
    int margin = getMargin(context);
    frameParam.setMargins(margin, 0, margin, 0);
    baseLayout.addView(frameLayout, frameParam);
    // imageSize comes from the fixed-size helper with 200 and 400, unlike Icon1, which uses the
    // other size helper with 300 and 250.
    addIcon2View(baseLayout, context, appIcon, bannerURL, appName, download, imageSize);

    baseLayout.setBackgroundColor(LAYOUT_BACKGROUND_COLOR);

    return baseLayout;
  }

  /**
   * バナー広告のレイアウトを生成します。
   * 
   * @param context {@link Context} オブジェクト。
   * @param appIcon アイコン画像。
   * @param bannerURL バナーURL。
   * @param download ダウンロード状態。
   * @param appName アプリ名。
   * @param isUpdateFlag アップデートフラグ。
   * @param updateText アップデートテキスト。
   * 
   * @return 入口広告レイアウト。
   */
  @Override
  View createBannerAdView(
      Context context,
      Bitmap appIcon,
      String bannerURL,
      String appName,
      String download,
      boolean isUpdateFlag,
      String updateText,
      int id) {
    // Icon2 has no banner form; both banner builders return null and callers must handle that.
    return null;
  }

  @Override
  protected View createYdnBannerAdView(Context context, String html, int id) {
    return null;
  }
}

package jp.telteza.sdk.layout;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import jp.telteza.sdk.utilities.MathUtil;

/**
 * アイコン広告(Icon1)をレイアウトします。
 */
public class BeadIconLayout extends BeadLayout {

  /** ボタンテキスト色。 */
  protected static final int BUTTON_TEXT_COLOR = Color.BLACK;

  /** レイアウト背景色。 */
  protected static final int LAYOUT_BACKGROUND_COLOR = Color.BLACK;

  /** DownloadButton </b>テキスト色。 */
  protected static final int DOWNLOAD_BUTTON_TEXT_COLOR = Color.WHITE;

  /** 画像の縮尺率：高さ。 (終了時/縦画面) */
  private static final float ADIMAGE_SCALE_HEIGHT_EXIT = 0.8f;

  /** 画像の縮尺率：高さ。 (終了時/横画面) */
  private static final float ADIMAGE_SCALE_HEIGHT_EXIT_LANDSCAPE = 0.8f;

  /** ボタンの高さ(px換算前)。 (縦画面) */
  private static final int BUTTON_HEIGHT = 45;

  /** ボタンの高さ(px換算前)。 (横画面) */
  private static final int BUTTON_HEIGHT_LANDSCAPE = 45;

  /**
   * 画像の縮尺率を取得します。
   * 
   * @param context {@link Context} オブジェクト。
   * 
   * @return 縮尺率。
   */
  @Override
  protected float getImageScaleHeight(Context context) {
    // Both orientations use 0.8, so the orientation check has no effect with the current values.
    float scale = ADIMAGE_SCALE_HEIGHT_EXIT;
    if (Configuration.ORIENTATION_LANDSCAPE == context.getResources().getConfiguration().orientation) {
      scale = ADIMAGE_SCALE_HEIGHT_EXIT_LANDSCAPE;
    }

    return scale;
  }

  /**
   * ボタンの高さを取得します。
   * 
   * @param context {@link Context} オブジェクト。
   * 
   * @return ボタンの高さ。
   */
  private int getButtonHeight(Context context) {
    // Both orientations use 45 dp. The value is converted to pixels for the screen density before
    // it is used as a layout height.
    int height = BUTTON_HEIGHT;
    if (Configuration.ORIENTATION_LANDSCAPE == context.getResources().getConfiguration().orientation) {
      height = BUTTON_HEIGHT_LANDSCAPE;
    }

    return MathUtil.convertDpToPixel(context, height);
  }

  /**
   * ボタンレイアウトを生成します。<br>
   * [終了（キャンセル）][ダウンロード] の順に広告品を作成します。
   * 
   * @param context {@link Context} オブジェクト。
   * @param isUpdate アップデートフラグ。
   * @param updateText アップデートテキスト。
   * 
   * @return ボタンレイアウト。
   */
  private LinearLayout createLowerSectionButtonLayout(Context context, boolean isUpdate, String updateText) {
    // Buttons sit side by side in one row, centred vertically.
    LinearLayout layout = new LinearLayout(context);
    layout.setOrientation(LinearLayout.HORIZONTAL);
    layout.setGravity(Gravity.CENTER_VERTICAL);

    int margin = getMargin(context);

    // 終了（キャンセル）ボタン.
    Button cancelButton = createCancelButton(context, true);
    cancelButton.setTextColor(BUTTON_TEXT_COLOR);
    // With WRAP_CONTENT width and weight 1 on both buttons, the leftover row width is split evenly
    // between them.
    LinearLayout.LayoutParams cancelParam =
        new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            getButtonHeight(context),
            1);
    // The same margin on all four sides puts twice the margin between the two buttons.
    cancelParam.setMargins(margin, margin, margin, margin);
    // Added before the download button, so cancel is the left-hand button, as the method comment
    // describes.
    layout.addView(cancelButton, cancelParam);

    // ダウンロードボタン.
    Button downloadButton = createDownloadButton(context, true, isUpdate, updateText);
    // Text colours differ: black on the cancel button, white on the download button.
    downloadButton.setTextColor(DOWNLOAD_BUTTON_TEXT_COLOR);
    LinearLayout.LayoutParams downloadParam =
          new LinearLayout.LayoutParams(
              ViewGroup.LayoutParams.WRAP_CONTENT,
              getButtonHeight(context),
              1);
    downloadParam.setMargins(margin, margin, margin, margin);
    layout.addView(downloadButton, downloadParam);

    return layout;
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

    // Icon1 uses this size helper with 300 and 250, while Icon2 uses the fixed-size helper.
    Rect imageSize = getAdContentsSize(context, 300, 250);
    addIconView(baseLayout, context, appIcon, bannerURL, appName, download, imageSize);

    // The button row is appended after the icon content, so it always comes last in the base
    // layout.
    baseLayout.addView(
        createLowerSectionButtonLayout(context, isUpdateFlag, updateText));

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
    // Icon1 has no banner form; both banner builders return null.
    return null;
  }

  @Override
  protected View createYdnBannerAdView(Context context, String html, int id) {
    return null;
  }

}

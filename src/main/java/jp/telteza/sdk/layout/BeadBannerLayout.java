package jp.telteza.sdk.layout;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * バナー広告をレイアウトします。
 */
public class BeadBannerLayout extends BeadLayout {

  /** ボタンテキスト色。 */
  protected static final int BUTTON_TEXT_COLOR = Color.BLACK;

  /** レイアウト背景色。 */
  protected static final int LAYOUT_BACKGROUND_COLOR = Color.TRANSPARENT;

  /** DownloadButton </b>テキスト色。 */
  protected static final int DOWNLOAD_BUTTON_TEXT_COLOR = Color.WHITE;

  /** 画像の縮尺率：高さ。 (終了時/縦画面) */
  private static final float ADIMAGE_SCALE_HEIGHT_EXIT = 1.0f;

  /** 画像の縮尺率：高さ。 (終了時/横画面) */
  private static final float ADIMAGE_SCALE_HEIGHT_EXIT_LANDSCAPE = 1.0f;

  /**
   *　DIコンストラクタ。
   */
  public BeadBannerLayout() {
  }

  /**
   *　コンストラクタ。
   * @param context {@link Context} オブジェクト。
   * @see android.view.View#View(android.content.Context)
   */
  public BeadBannerLayout(Context context) {
    // Passes a null attribute set to the two-argument constructor, as happens when the layout is
    // built in code rather than inflated.
    this(context, null);
  }

  /**
   *　コンストラクタ。
   * @param context {@link Context} オブジェクト。
   * @param attrs {@link AttributeSet} オブジェクト。
   * @see android.view.View#View(android.content.Context, AttributeSet)
   */
  public BeadBannerLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * 画像の縮尺率を取得します。
   * 
   * @param context {@link Context} オブジェクト。
   * 
   * @return 縮尺率。
   */
  @Override
  protected float getImageScaleHeight(Context context) {
    // Both orientations resolve to 1.0, so the landscape branch changes nothing until one of the
    // two constants is edited.
    float scale = ADIMAGE_SCALE_HEIGHT_EXIT;
    if (Configuration.ORIENTATION_LANDSCAPE == context.getResources().getConfiguration().orientation) {
      scale = ADIMAGE_SCALE_HEIGHT_EXIT_LANDSCAPE;
    }

    return scale;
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
    //WEBVIEW生成
    return createBannerAdWebView(context, bannerURL, id);
  }

  /**
   * YDNバナー広告のレイアウトを生成します。
   * @param context {@link Context} オブジェクト。
   * @param html HTML文字列。
   * @return YDNバナーレイアウト。
   */
  @Override
  protected View createYdnBannerAdView(Context context, String html, int id) {
    // YDN banners are rendered from an HTML string rather than a banner URL; the id is handed
    // unchanged to the base-class builder.
    return createYdnBannerAdWebView(context, html, id);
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
    // The banner uses the same green download drawable as the icon layouts.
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
   * @return 入口広告レイアウト。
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
    // This layout only supports the banner forms; a request for the entry-style view gets null, so
    // callers must handle that.
    return null;
  }

}

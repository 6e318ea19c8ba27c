/*
 * Stand-in for the Bead ad SDK's BeadLayout, the base of the ad layouts (the SDK is not rebuilt
 * here). It builds plain views; its buttons close the ad, or open its link and post the click.
 */
package jp.telteza.sdk.layout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.telteza.sdk.Bead;
import jp.telteza.sdk.BeadData;
import jp.telteza.sdk.utilities.AsyncPostClickRequestTask;
import jp.telteza.sdk.utilities.MathUtil;

/**
 * 広告レイアウトの基底クラスです。
 */
public abstract class BeadLayout {

  /** 余白(px換算前)。 */
  private static final int MARGIN = 5;

  /** 表示する広告品。 */
  private BeadData data;

  /** 表示中の広告ビュー (閉じるときに外します)。 */
  private View adView;

  /**
   * DIコンストラクタ。
   */
  public BeadLayout() {
  }

  /**
   * コンストラクタ。
   *
   * @param context {@link Context} オブジェクト。
   * @param attrs {@link AttributeSet} オブジェクト。
   */
  public BeadLayout(Context context, AttributeSet attrs) {
  }

  /**
   * 広告をアクティビティの上に表示します。
   *
   * @param activity アプリケーションのアクティビティ。
   * @param mode 1: Icon1、2: Icon2、その他: バナー。
   * @param data 広告品。
   * @param icon アイコン画像。
   * @param bannerURL バナーURL。
   */
  public static void showAd(final Activity activity, int mode, BeadData data, Bitmap icon, String bannerURL) {
    View view;
    FrameLayout.LayoutParams params;
    if (mode == 1 || mode == 2) {
      BeadLayout layout = mode == 1 ? new BeadIconLayout() : new BeadIcon2Layout();
      layout.data = data;
      view = layout.createAdView(
          activity, icon, bannerURL, data.getIcon_title(), data.getIcon_Text(), false, null);
      layout.adView = view;
      params = new FrameLayout.LayoutParams(
          ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    } else {
      final BeadLayout layout = new BeadBannerLayout(activity);
      layout.data = data;
      BeadView beadView = new BeadView(activity, new BeadView.BeadViewEventListener() {
        @Override
        public void onWebViewClick(String href) {
          layout.openAd(activity, href);
        }
      });
      view = beadView.applyBannerLayout(activity, data, icon, bannerURL, layout, View.generateViewId());
      params = new FrameLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    }
    // The banner form gives null when there is no ad data.
    if (view != null) {
      activity.addContentView(view, params);
    }
  }

  /**
   * 広告の配信URLを開き、クリックを送信します。
   */
  private void openAd(Context context, String href) {
    Log.i(Bead.TAG, "openAd href=" + href + " cid=" + data.getCid());
    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(href)));
    new AsyncPostClickRequestTask().execute(data.getCid());
  }

  /** 画像の縮尺率：高さ。 */
  protected abstract float getImageScaleHeight(Context context);

  /** 無料ボタンのドローアブル。 */
  protected abstract Drawable getDownloadButtonDrawable(Context context);

  /** 入口広告のレイアウトを生成します。 */
  abstract View createAdView(
      Context context,
      Bitmap appIcon,
      String bannerURL,
      String appName,
      String download,
      boolean isUpdateFlag,
      String updateText);

  /** バナー広告のレイアウトを生成します。 */
  abstract View createBannerAdView(
      Context context,
      Bitmap appIcon,
      String bannerURL,
      String appName,
      String download,
      boolean isUpdateFlag,
      String updateText,
      int id);

  /** YDNバナー広告のレイアウトを生成します。 */
  protected abstract View createYdnBannerAdView(Context context, String html, int id);

  /**
   * 縦並びの基本レイアウトを生成します。
   */
  protected LinearLayout createBaseLayout(Context context) {
    LinearLayout layout = new LinearLayout(context);
    layout.setOrientation(LinearLayout.VERTICAL);
    layout.setGravity(Gravity.CENTER_HORIZONTAL);
    return layout;
  }

  /**
   * 画面幅に収まる広告画像サイズ (高さは縮尺率を掛けたもの) を取得します。
   */
  protected Rect getAdContentsSize(Context context, int width, int height) {
    int w = Math.min(
        MathUtil.convertDpToPixel(context, width),
        context.getResources().getDisplayMetrics().widthPixels - 2 * getMargin(context));
    return new Rect(0, 0, w, (int) (w * height / width * getImageScaleHeight(context)));
  }

  /**
   * 固定の広告画像サイズ (高さは縮尺率を掛けたもの) を取得します。
   */
  protected Rect getAdContentsSizeFixSize(Context context, int width, int height) {
    return new Rect(
        0,
        0,
        MathUtil.convertDpToPixel(context, width),
        (int) (MathUtil.convertDpToPixel(context, height) * getImageScaleHeight(context)));
  }

  /**
   * 余白を取得します。
   */
  protected int getMargin(Context context) {
    return MathUtil.convertDpToPixel(context, MARGIN);
  }

  /**
   * Icon1 の内容 (画像の下にアプリ名とダウンロードテキスト) を追加します。
   */
  protected void addIconView(LinearLayout baseLayout, Context context, Bitmap appIcon,
      String bannerURL, String appName, String download, Rect imageSize) {
    addContents(baseLayout, context, appIcon, appName, download, imageSize, LinearLayout.VERTICAL);
  }

  /**
   * Icon2 の内容 (画像の横にアプリ名とダウンロードテキスト) を追加します。
   */
  protected void addIcon2View(LinearLayout baseLayout, Context context, Bitmap appIcon,
      String bannerURL, String appName, String download, Rect imageSize) {
    addContents(baseLayout, context, appIcon, appName, download, imageSize, LinearLayout.HORIZONTAL);
  }

  /**
   * 画像とテキストの並びを追加します。
   */
  private void addContents(LinearLayout baseLayout, Context context, Bitmap appIcon,
      String appName, String download, Rect imageSize, int orientation) {
    LinearLayout contents = new LinearLayout(context);
    contents.setOrientation(orientation);
    contents.setGravity(Gravity.CENTER);
    ImageView image = new ImageView(context);
    image.setImageBitmap(appIcon);
    image.setScaleType(ImageView.ScaleType.FIT_CENTER);
    contents.addView(image, new LinearLayout.LayoutParams(imageSize.width(), imageSize.height()));
    LinearLayout texts = new LinearLayout(context);
    texts.setOrientation(LinearLayout.VERTICAL);
    for (String text : new String[] {appName, download}) {
      TextView textView = new TextView(context);
      textView.setText(text);
      textView.setTextColor(Color.WHITE);
      texts.addView(textView);
    }
    contents.addView(texts);
    baseLayout.addView(contents);
  }

  /**
   * 終了（キャンセル）ボタンを生成します。押すと広告を閉じます。
   */
  protected Button createCancelButton(Context context, boolean enabled) {
    Button button = new Button(context);
    button.setText("Close");
    button.setEnabled(enabled);
    button.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Log.i(Bead.TAG, "closeAd cid=" + data.getCid());
        ((ViewGroup) adView.getParent()).removeView(adView);
      }
    });
    return button;
  }

  /**
   * ダウンロードボタンを生成します。押すと配信URLを開きます。
   */
  protected Button createDownloadButton(final Context context, boolean enabled, boolean isUpdate,
      String updateText) {
    Button button = new Button(context);
    button.setText(isUpdate ? updateText : "Download");
    button.setBackground(getDownloadButtonDrawable(context));
    button.setEnabled(enabled);
    button.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        openAd(context, data.getHref());
      }
    });
    return button;
  }

  /**
   * ボタンレイアウトを取得します。
   */
  protected ButtonLayout getButtonLayout() {
    return new ButtonLayout();
  }

  /**
   * バナー広告の WebView を生成します。バナーURL を読み込みます。
   */
  protected View createBannerAdWebView(Context context, String bannerURL, int id) {
    WebView webView = new WebView(context);
    // BeadView looks the web view up at id + 6.
    webView.setId(id + 6);
    webView.loadUrl(bannerURL);
    return webView;
  }

  /**
   * YDNバナー広告の WebView を生成します。HTML を読み込みます。
   */
  protected View createYdnBannerAdWebView(Context context, String html, int id) {
    WebView webView = new WebView(context);
    webView.setId(id + 6);
    webView.loadData(html, "text/html", "UTF-8");
    return webView;
  }

  /**
   * ボタンのドローアブルを生成します。
   */
  public static class ButtonLayout {

    /**
     * 緑のボタンのドローアブル (押下時は濃い緑) を生成します。
     */
    public Drawable createGreenButtonDrawable(Context context) {
      StateListDrawable drawable = new StateListDrawable();
      drawable.addState(new int[] {android.R.attr.state_pressed}, createShape(context, 0xFF1E7B1E));
      drawable.addState(new int[0], createShape(context, 0xFF33B333));
      return drawable;
    }

    private static Drawable createShape(Context context, int color) {
      GradientDrawable shape = new GradientDrawable();
      shape.setColor(color);
      shape.setCornerRadius(MathUtil.convertDpToPixel(context, MARGIN));
      return shape;
    }
  }
}

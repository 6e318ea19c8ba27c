package jp.telteza.sdk.layout;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import jp.telteza.sdk.Bead;
import jp.telteza.sdk.BeadData;

/**
 * 広告をビューとして表示するクラスです。<br>
 * 
 * アイコン形式・バナー形式の広告をビューに表示する場合は、このクラスを使用し、アプリケーションのレイアウトに表示します。
 * レイアウトの配置・削除はアプリケーションに委ねられるのでアプリケーションのタイミングで表示・非表示を切り替えることができます。<br>
 * なお、このビューを表示するためには取得したアイコン画像データを渡す必要があります。
 * 
 */
public class BeadView extends RelativeLayout {

  /** バナーロゴイメージ高さ。(px換算前) */
  protected static final int BANNERLOGO_IMAGE_HEIGHT = 15;

  /**
   * The most recently built banner of this view; each applyBannerLayout call replaces it.
   */
  private View bannerView = null;

  /**
   * Stays null unless the Activity constructor is used; taps on the banner then notify no one.
   */
  BeadViewEventListener mEventListener = null;

  /**
   * ユーザからのイベント通知に使用するリスナです。
   * <br>
   * ユーザの操作を受け取る必要がある場合、ユーザはBeadViewEventListenerの
   * インスタンスを用意し、広告品を表示するレイアウトに渡します。
   * ユーザが配信URLをタップした際に通知されます。
   */
  public interface BeadViewEventListener {
    /**
     * WebViewのクリックイベントを実装します。
     * 
     * @param href 配信URL
     */
    public void onWebViewClick(String href);
  }

  /**
   * コンストラクタ。
   * 
   * @param activity アドを表示するアクティビティ。
   * @param listener ユーザからの操作をBeadへ通知するためのリスナー。
   */
  public BeadView(Activity activity, BeadViewEventListener listener) {
    super(activity);
    mEventListener = listener;
  }

  /**
   * コンストラクタ。
   * 
   * @param context
   */
  public BeadView(Context context) {
    super(context);
  }

  /**
   * コンストラクタ。
   * 
   * @param context
   * @param attrs
   */
  public BeadView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * コンストラクタ。
   * 
   * @param context
   * @param attrs
   * @param defStyle
   */
  public BeadView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * バナー広告WEBVIEWにクリックリスナーを仕掛けます。
   * @param href 配信URL。
   * @param id WebView ID。
   */
  private void setBannerClickListener(final String href, int id) {
    // The web view is looked up at id + 6 inside the banner. If the layout builder gives it no
    // such id, no listener is attached.
    final WebView webView = bannerView.findViewById(id + 6);
    if (webView != null) {

      webView.setOnTouchListener(new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
          int action = event.getAction();

          switch (action) {

            // Only the finger-up event reports a click, so one tap notifies the listener once.
            case MotionEvent.ACTION_UP:
              if (null != mEventListener) {
                mEventListener.onWebViewClick(href);
              }
              break;

            default:
              break;
          }
          // Returning false leaves the event with the WebView, so its own touch handling still
          // runs.
          return false;
        }
      });
    }
  }

  /**
   * バナー広告のレイアウトを適用します。
   * @param activity アプリケーションのアクティビティ。
   * @param bead {@link BeadData} オブジェクト。
   * @param icon アイコン画像。
   * @param bannerURL バナーURL。
   * @param beadLayout {@link BeadLayout} オブジェクト。
   * @param id WebView ID。
   * @return バナー広告（データがない場合は null）
   */

  public View applyBannerLayout(
      final Activity activity,
      final BeadData bead,
      Bitmap icon,
      String bannerURL,
      BeadLayout beadLayout,
      int id) {
    // Returns this view when a banner was added, and null when there is no data.
    View view = this;
    if (bead == null) {
      Log.e(Bead.TAG, "BANNER NO DATA");
      view = null;
    } else {

      final Resources resources = activity.getResources();

      //iframeのlocationデータが設定されている場合、YDNバナーを描画。そうでない場合は通常のバナーレイアウトを表示する。
      if (bead.getIframeLocation() != null) {
        bannerView = beadLayout.createYdnBannerAdView(
            activity,
            bead.getIframeLocation(),
            id);
      } else {
        // The icon text and icon title fill the appName and download parameters in that order. The
        // update flag is fixed to true with empty text.
        bannerView = beadLayout.createBannerAdView(
            activity,
            icon,
            bannerURL,
            bead.getIcon_Text(),
            bead.getIcon_title(),
            true,
            "",
            id);
      }

      // Fixed 320 x 50 dp size converted to pixels for the screen density, e.g. 640 x 100 px at
      // density 2.0.
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
          (int) TypedValue.applyDimension(
              TypedValue.COMPLEX_UNIT_DIP,
              320.0f,
              resources.getDisplayMetrics()),
          (int) TypedValue.applyDimension(
              TypedValue.COMPLEX_UNIT_DIP,
              50.0f,
              resources.getDisplayMetrics()));
      params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
      addView(bannerView, params);

      if (bead != null) {
        setBannerClickListener(bead.getHref(), id);
      }
    }

    return view;
  }
}

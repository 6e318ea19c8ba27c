package jp.telteza.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 広告を表示するためのクラスです。アプリケーションに本クラスをレイアウトすることで、広告品を表示することができます。
 */
public class BeadBannerView extends RelativeLayout {
  
  /**
   * コンストラクタ。
   * 
   * @param context
   */
  public BeadBannerView(Context context) {
    // Delegates with a null attribute set, so instances built in code take the same path as views
    // inflated from XML.
    this(context, null);

  }
  
  /**
   * コンストラクタ。
   * 
   * @param context
   * @param attrs
   */
  public BeadBannerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * コンストラクタ。
   * 
   * @param context
   * @param attrs
   * @param defStyle
   */
  public BeadBannerView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
}

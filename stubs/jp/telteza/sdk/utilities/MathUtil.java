/*
 * Stand-in for the Bead ad SDK's MathUtil (the SDK is not rebuilt here): converts dp to pixels
 * for the screen density.
 */
package jp.telteza.sdk.utilities;

import android.content.Context;
import android.util.TypedValue;

/**
 * 数値計算のユーティリティです。
 */
public class MathUtil {

  /**
   * dp をピクセルに換算します。
   *
   * @param context {@link Context} オブジェクト。
   * @param dp dp 値。
   * @return ピクセル値。
   */
  public static int convertDpToPixel(Context context, int dp) {
    return (int) TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
  }
}

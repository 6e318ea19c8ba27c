/*
 * Sends one click request over HTTP on a background thread. doInBackground passes its first
 * argument to postClickRequest, which builds the URL, opens the connection and reads the response
 * code, then disconnects. Errors are only printed, and the task's result is always null.
 */
package jp.telteza.sdk.utilities;

import android.net.Uri;
import android.os.AsyncTask;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * クリックリクエストを非同期で実行します。
 *
 */
public class AsyncPostClickRequestTask extends AsyncTask<String, Void, String> {

  /** スキーム。 */
  private static final String REQUEST_URL_SCHEME = "http";

  public static final String REQUEST_URL_DOMAIN = ".sdk-host.example";

  private static final String REQUEST_URL_HOST = "d";

  private static final String REQUEST_URL_CLICK = "/click/";

  private static final String PARAM_CID = "cid";

  @Override
  protected String doInBackground(String... cids) {
    // At least one argument must be passed to execute, or cids[0] throws.
    postClickRequest(cids[0]);
    return null;   

  }

  /**
   * クリックリクエストを実行します。
   *
   * @param cid 広告品ID
   */
  public void postClickRequest(String cid) {
    Uri.Builder uriBuilder = new Uri.Builder();
    uriBuilder.scheme(REQUEST_URL_SCHEME);
    uriBuilder.authority(REQUEST_URL_HOST + REQUEST_URL_DOMAIN);
    uriBuilder.path(REQUEST_URL_CLICK);
    // With a null cid the URL carries no query string at all.
    if (cid != null) {
      uriBuilder.appendQueryParameter(PARAM_CID, cid);
    }
    String uriString = uriBuilder.build().toString();
    HttpURLConnection con = null;
    try {
      URL targetUrl = new URL(uriString);
      con = (HttpURLConnection) targetUrl.openConnection();
      // Reading the response code sends the request.
      con.getResponseCode();
    } catch (MalformedURLException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      // Runs on success and after a caught exception; con stays null only if the URL could not be
      // built or opened.
      if (con != null) {
        con.disconnect();
      }
    }
  }
}

/*
 * Stand-in for the Bead ad SDK's BeadData (the SDK is not rebuilt here): one ad as the service
 * answers it (link, icon title and text, YDN iframe location, click id).
 */
package jp.telteza.sdk;

/**
 * 広告品データです。
 */
public class BeadData {

  private final String href;
  private final String iconTitle;
  private final String iconText;
  private final String iframeLocation;
  private final String cid;

  /**
   * コンストラクタ。
   *
   * @param href 配信URL。
   * @param iconTitle アイコンタイトル。
   * @param iconText アイコンテキスト。
   * @param iframeLocation YDN の iframe location (YDN でなければ null)。
   * @param cid 広告品ID (クリック送信用)。
   */
  public BeadData(String href, String iconTitle, String iconText, String iframeLocation, String cid) {
    this.href = href;
    this.iconTitle = iconTitle;
    this.iconText = iconText;
    this.iframeLocation = iframeLocation;
    this.cid = cid;
  }

  /** @return 配信URL。 */
  public String getHref() {
    return href;
  }

  /** @return アイコンタイトル。 */
  public String getIcon_title() {
    return iconTitle;
  }

  /** @return アイコンテキスト。 */
  public String getIcon_Text() {
    return iconText;
  }

  /** @return YDN の iframe location、なければ null。 */
  public String getIframeLocation() {
    return iframeLocation;
  }

  /** @return 広告品ID。 */
  public String getCid() {
    return cid;
  }
}

/*
 * What the caller of a banner adapter hears, one method per event.
 */
package listener;

public interface BannerEventListener {
    void onRequestAdSuccess();

    void onRequestAdFail(String msg);

    void onShowAd();

    void onShowAdError(int code, String msg);

    void onClickAd();
}

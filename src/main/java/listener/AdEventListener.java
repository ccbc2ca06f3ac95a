/*
 * What the caller of an interstitial adapter hears, one method per event.
 */
package listener;

public interface AdEventListener {
    void onBidPrice(double price);

    void onRequestAdSuccess(String creativeId);

    void onRequestAdFail(String msg);

    void onVideoStarted();

    void onVideoCompleted();

    void onVideoRewarded(String reward);

    void onCloseAd();

    void onShowAdError(int code, String msg);

    void onClickAd();
}

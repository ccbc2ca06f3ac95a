/*
 * Base of the interstitial adapters: the steps that each network fills in, and every event handed
 * on to the caller's AdEventListener.
 */
package com.jh.adapters;

import android.content.Context;
import android.text.TextUtils;

import bid.BidRequest;
import bid.BidResult;
import config.AdPlatConfig;
import config.AdzConfig;
import listener.AdEventListener;
import logger.LogUtil;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Keeps the context, platform and zone settings for subclasses and routes every event to the
 * private listener through the notify methods. creativeId, once a subclass sets it, goes out with
 * each load success.
 */
public abstract class BaseInterstitialAdapter {
    protected Context ctx;
    protected AdPlatConfig adPlatConfig;
    protected AdzConfig adzConfig;
    private final AdEventListener listener;
    /**
     * Null until setCreativeId runs; until then onRequestAdSuccess receives null.
     */
    private String creativeId;

    public BaseInterstitialAdapter(Context ctx, AdPlatConfig adPlatConfig, AdzConfig adzConfig, AdEventListener listener) {
        this.ctx = ctx;
        this.adPlatConfig = adPlatConfig;
        this.adzConfig = adzConfig;
        this.listener = listener;
    }

    public abstract boolean isLoaded();

    public abstract void onFinishClearCache();

    public abstract void onPause();

    public abstract void onResume();

    public abstract void onBidResult(BidResult resultBidder);

    public abstract BidRequest preLoadBid();

    public abstract void requestTimeOut();

    public abstract boolean startRequestAd();

    public abstract void startShowAd();

    /**
     * The base only writes a debug line with the platform id, the outcome and the price.
     */
    public void receiveBidResult(boolean isWin, double losePrice, String lossNotifyUrl, Map<String, Object> bidInfo) {
        LogUtil.LogDByDebug(adPlatConfig.platId + " receiveBidResult isWin " + isWin + " losePrice " + losePrice);
    }

    /** Sends the win notice to nurl, or the loss notice to lurl, off the UI thread. */
    protected void notifyDisplayWinner(boolean isWin, String nurl, String lurl, double losePrice, String lossNotifyUrl) {
        // One call sends at most one notice: true picks nurl and false picks lurl.
        final String url = isWin ? nurl : lurl;
        // TextUtils.isEmpty covers both null and "", so a bid result without a URL for this
        // outcome sends nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // A new thread for each notice keeps the network call off the caller's thread, since
        // Android refuses network calls on the main thread. The thread is not joined, so this
        // method returns before the notice goes out.
        new Thread(() -> {
            try {
                // openConnection does not connect. getResponseCode does: it sends the GET and
                // waits for the status, so that call is what delivers the notice.
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                LogUtil.LogDByDebug("bid notice " + url + " answered " + connection.getResponseCode());
                connection.disconnect();
            } catch (Exception e) {
                LogUtil.LogDByDebug("bid notice " + url + " failed " + e);
            }
        }).start();
    }

    protected void finish() {
        onFinishClearCache();
    }

    /**
     * The fixed price from the platform settings, apart from any bid price sent through
     * notifyBidPrice.
     */
    protected double getConfigAdPrice() {
        return adPlatConfig.adPrice;
    }

    protected void setCreativeId(String creativeId) {
        this.creativeId = creativeId;
    }

    protected void notifyBidPrice(double price) {
        listener.onBidPrice(price);
    }

    protected void notifyRequestAdSuccess() {
        listener.onRequestAdSuccess(creativeId);
    }

    protected void notifyRequestAdFail(String msg) {
        listener.onRequestAdFail(msg);
    }

    protected void notifyVideoStarted() {
        listener.onVideoStarted();
    }

    protected void notifyVideoCompleted() {
        listener.onVideoCompleted();
    }

    protected void notifyVideoRewarded(String reward) {
        listener.onVideoRewarded(reward);
    }

    protected void notifyCloseVideoAd() {
        listener.onCloseAd();
    }

    protected void notifyShowAdError(int code, String msg) {
        listener.onShowAdError(code, msg);
    }

    protected void notifyClickAd() {
        listener.onClickAd();
    }
}

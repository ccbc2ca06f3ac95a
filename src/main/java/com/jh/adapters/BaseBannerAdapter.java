/*
 * Base of the banner adapters: the root view that shows the banner, the steps that each network
 * fills in, and every event handed on to the caller's BannerEventListener.
 */
package com.jh.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import config.AdPlatConfig;
import config.AdzConfig;
import config.BannerAdzConfig;
import listener.BannerEventListener;

/**
 * Keeps the view, context and platform settings for subclasses. The listener stays private, so
 * subclasses reach it only through the notify methods, and each of those forwards one call with
 * its arguments unchanged.
 */
public abstract class BaseBannerAdapter {
    protected ViewGroup rootView;
    protected Context ctx;
    protected AdPlatConfig adPlatConfig;
    private final BannerEventListener listener;

    public BaseBannerAdapter(ViewGroup rootView, Context ctx, BannerAdzConfig bannerAdzConfig, AdzConfig adzConfig, BannerEventListener listener) {
        this.rootView = rootView;
        this.ctx = ctx;
        // The BannerAdzConfig is kept through its AdPlatConfig supertype.
        this.adPlatConfig = bannerAdzConfig;
        this.listener = listener;
    }

    public abstract void onFinishClearCache();

    public abstract boolean startRequestAd();

    public abstract void startShowAd();

    /**
     * Appends to rootView and removes nothing that is already there, so any banner shown earlier
     * stays unless something else clears it.
     */
    protected void addAdView(View view) {
        rootView.addView(view);
    }

    protected void notifyRequestAdSuccess() {
        listener.onRequestAdSuccess();
    }

    protected void notifyRequestAdFail(String msg) {
        listener.onRequestAdFail(msg);
    }

    protected void notifyShowAd() {
        listener.onShowAd();
    }

    protected void notifyShowAdError(int code, String msg) {
        listener.onShowAdError(code, msg);
    }

    protected void notifyClickAd() {
        listener.onClickAd();
    }
}

/*
 * Stand-in for the Maticoo SDK's native ad. Clicks on its registered views and the ad view's first
 * time on screen reach the listener until the ad is destroyed.
 */
package com.maticoo.sdk.ad.nativead;

import android.view.View;

import com.maticoo.sdk.ad.nativead.view.MediaView;

import java.util.List;

/**
 * Headline, body, call to action and media content are fixed text built from the placement id
 * here, whereas the real SDK returns the served ad's assets.
 */
public class NativeAd {
    private final String placementId;
    private final NativeAdListener listener;
    private boolean destroyed;

    NativeAd(String placementId, NativeAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public String getHeadline() {
        return "Headline of " + placementId;
    }

    public String getBody() {
        return "Body of " + placementId;
    }

    public String getCallToAction() {
        return "Install";
    }

    public String getMediaContent() {
        return "media of " + placementId;
    }

    public void registerViewForInteraction(View adView, MediaView mediaView, List<View> clickViews) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> {
                if (!destroyed) listener.onAdClicked(placementId);
            });
        }
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                if (!destroyed) listener.onAdDisplayed(placementId);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}

/*
 * Stand-in for the Maticoo SDK's native ad loader: a load gives an ad made for the placement, or
 * an error for an empty placement.
 */
package com.maticoo.sdk.ad.nativead;

import android.content.Context;
import android.text.TextUtils;

import com.maticoo.sdk.ad.utils.error.Error;
import com.maticoo.sdk.ad.video.VideoOptions;

public class AdLoader {
    private final String placementId;
    private final NativeAdListener listener;

    private AdLoader(Builder builder) {
        placementId = builder.placementId;
        listener = builder.nativeAdOptions.listener;
    }

    public void loadAd() {
        if (TextUtils.isEmpty(placementId)) {
            listener.onAdLoadFailed(placementId, new Error(2, "placement id is empty"));
        } else {
            // Answers at once with an ad built here for any non-empty placement, where the real
            // Maticoo SDK fetches the ad over the network.
            listener.onAdLoadSuccess(placementId, new NativeAd(placementId, listener));
        }
    }

    public static class Builder {
        private final String placementId;
        private NativeAdOptions nativeAdOptions;

        public Builder(Context context, String placementId) {
            this.placementId = placementId;
        }

        public Builder setNativeAdOptions(NativeAdOptions nativeAdOptions) {
            this.nativeAdOptions = nativeAdOptions;
            return this;
        }

        public Builder setVideoOptions(VideoOptions videoOptions) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}

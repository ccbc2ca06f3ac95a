/*
 * Stand-in for the Maticoo SDK's native ad options; it keeps only the listener.
 */
package com.maticoo.sdk.ad.nativead;

import com.maticoo.sdk.ad.utils.AdSize;

import java.util.List;

/**
 * Ad size and required elements are dropped here, unlike in the real SDK.
 */
public class NativeAdOptions {
    final NativeAdListener listener;

    private NativeAdOptions(NativeAdListener listener) {
        this.listener = listener;
    }

    public static class Builder {
        private NativeAdListener listener;

        public Builder setAdSize(AdSize adSize) {
            return this;
        }

        public Builder setRequiredElements(List<String> requiredElements) {
            return this;
        }

        public Builder setLoadListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(listener);
        }
    }
}

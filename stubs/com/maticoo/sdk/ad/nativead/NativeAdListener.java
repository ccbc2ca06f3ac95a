/*
 * Stand-in for the Maticoo SDK's native ad callbacks.
 */
package com.maticoo.sdk.ad.nativead;

import com.maticoo.sdk.ad.utils.error.Error;

public interface NativeAdListener {
    void onAdClicked(String placementId);

    void onAdClosed(String placementId);

    void onAdDisplayFailed(String placementId, Error err);

    void onAdDisplayed(String placementId);

    void onAdLoadFailed(String placementId, Error err);

    void onAdLoadSuccess(String placementId, NativeAd nativeAd);
}

/*
 * Stand-in for the Mintegral SDK's bidding interstitial, with no ad screen: a show of a loaded ad
 * reports the show, the completed video and the close at once.
 */
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;
import android.text.TextUtils;

import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

import java.util.UUID;

/**
 * Any non-empty payload loads at once here without a network request, unlike the real SDK, which
 * fetches the bid's ad before reporting success.
 */
public class MBBidInterstitialVideoHandler {
    private final MBridgeIds ids;
    private NewInterstitialListener listener;
    private boolean ready;
    private String requestId;

    public MBBidInterstitialVideoHandler(Context context, String placementId, String unitId) {
        ids = new MBridgeIds();
    }

    public void setInterstitialVideoListener(NewInterstitialListener listener) {
        this.listener = listener;
    }

    public void loadFromBid(String payload) {
        if (TextUtils.isEmpty(payload)) {
            listener.onResourceLoadFail(ids, "empty bid payload");
            return;
        }
        requestId = UUID.randomUUID().toString();
        listener.onLoadCampaignSuccess(ids);
        ready = true;
        listener.onResourceLoadSuccess(ids);
    }

    public boolean isBidReady() {
        return ready;
    }

    public String getRequestId() {
        return requestId;
    }

    public void showFromBid() {
        if (!ready) {
            listener.onShowFail(ids, "ad is not ready");
            return;
        }
        ready = false;
        listener.onAdShow(ids);
        listener.onVideoComplete(ids);
        listener.onAdClose(ids, new RewardInfo());
    }
}

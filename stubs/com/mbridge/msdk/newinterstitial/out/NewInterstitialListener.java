/*
 * Stand-in for the Mintegral SDK's interstitial callbacks.
 */
package com.mbridge.msdk.newinterstitial.out;

import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

public interface NewInterstitialListener {
    void onLoadCampaignSuccess(MBridgeIds id);

    void onResourceLoadSuccess(MBridgeIds id);

    void onResourceLoadFail(MBridgeIds id, String msg);

    void onAdShow(MBridgeIds id);

    void onAdClose(MBridgeIds id, RewardInfo rewardInfo);

    void onShowFail(MBridgeIds id, String msg);

    void onVideoComplete(MBridgeIds id);

    void onAdClicked(MBridgeIds id);

    void onEndcardShow(MBridgeIds id);

    void onAdCloseWithNIReward(MBridgeIds id, RewardInfo rewardInfo);
}

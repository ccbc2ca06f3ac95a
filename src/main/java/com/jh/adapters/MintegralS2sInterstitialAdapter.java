/*
 * Wraps the Mintegral bidding interstitial SDK as a server-to-server bid participant of the base
 * interstitial adapter. preLoadBid builds the bid request, onBidResult keeps the returned payload
 * and price, and receiveBidResult reports the auction outcome. startRequestAd then loads the
 * creative from that payload, and startShowAd plays it. Results come back through the shared
 * NewInterstitialListener, which turns SDK callbacks into base-class notifications. The order
 * preLoadBid, onBidResult, startRequestAd, startShowAd matters, because loading needs mUnitid and
 * mPayload from the earlier steps.
 */
package com.jh.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.mbridge.msdk.mbbid.out.BidManager;
import com.mbridge.msdk.newinterstitial.out.MBBidInterstitialVideoHandler;
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

import logger.LogUtil;
import common.CodeUtils;
import bid.BidRequest;
import bid.BidResult;
import config.AdPlatConfig;
import config.AdzConfig;
import listener.AdEventListener;

import java.util.Map;

public class MintegralS2sInterstitialAdapter extends BaseInterstitialAdapter {
    public static final int ADPLAT_S2S_ID = 240;

    private MBBidInterstitialVideoHandler mbBidInterstitialVideoHandler;
    /**
     * Set true only once onAdShow fires and reset on each show attempt and on show failure;
     * onAdClose reports completion and reward only when it is true, so a close without a real show
     * grants nothing.
     */
    private volatile boolean canReportVideoComplete = false;
    /**
     * mAppid and mUnitid are filled by preLoadBid and mPayload by onBidResult; startRequestAd
     * reads mUnitid and mPayload.
     */
    private String mUnitid, mPayload, mAppid;
    /**
     * Kept so receiveBidResult can send the win and loss notice URLs from the same bid.
     */
    private BidResult resultBidder;

    public MintegralS2sInterstitialAdapter(Context ctx, AdPlatConfig adPlatConfig, AdzConfig adzConfig, AdEventListener adListener) {
        super(ctx, adPlatConfig, adzConfig, adListener);
    }


    private void log(String msg) {
        String platId = adPlatConfig.platId + "------Mintegral S2S Inters To Video ";
        LogUtil.LogDByDebug(platId + msg);
    }

    @Override
    public boolean isLoaded() {
        // Readiness comes from the SDK's bid state, so this stays false until a payload has loaded
        // and again after the handler is cleared.
        if (mbBidInterstitialVideoHandler != null) {
            return mbBidInterstitialVideoHandler.isBidReady();
        }
        return false;
    }

    @Override
    public void onFinishClearCache() {
        log(" onFinishClearCache");
        if (interstitialListener != null) {
            interstitialListener = null;
        }
        if (mbBidInterstitialVideoHandler != null) {
            mbBidInterstitialVideoHandler = null;
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onBidResult(BidResult resultBidder) {
        log(" onBidResult");
        // The price is reported right away, while the payload is stored and used later when
        // startRequestAd loads the ad.
        this.resultBidder = resultBidder;
        mPayload = resultBidder.getPayLoad();
        notifyBidPrice(this.resultBidder.getPrice());
        log(" onBidResult mPayload " + mPayload);
    }

    @Override
    public void receiveBidResult(boolean isWin, double losePrice, String lossNotifyUrl, Map<String, Object> bidInfo) {
        super.receiveBidResult(isWin, losePrice, lossNotifyUrl, bidInfo);
        // Without an earlier onBidResult there are no nurl or lurl values to notify, so only the
        // base-class handling runs.
        if (this.resultBidder == null) return;
        notifyDisplayWinner(isWin, resultBidder.getNurl(), resultBidder.getLurl(), losePrice, lossNotifyUrl);
    }

    @Override
    public BidRequest preLoadBid() {
        log(" preLoadBid");
        String adIdLine = adPlatConfig.adIdVals;
        // The ids are read by position: "a,b,c" gives app id "a" and unit id "c". "a,b," yields
        // only two parts because split drops trailing empty strings, so it returns null.
        String[] ids = adIdLine.split(",");
        if (ids.length < 3)
            return null;
        mAppid = ids[0];
        mUnitid = ids[2];
        if (TextUtils.isEmpty(mUnitid) || ctx == null || ((Activity) ctx).isFinishing()) {
            return null;
        }
        if (!MintegralSdkManager.getInstance().isInit()) {
            MintegralSdkManager.getInstance().initSDK(ctx, adPlatConfig.adIdVals, null);
            return null;
        }
        // The SDK's buyer uid is sent as the request token, which ties the bid response to this
        // device's SDK.
        String buyerUid = BidManager.getBuyerUid(ctx);
        log(" preLoadBid buyerid " + buyerUid);
        BidRequest bidRequest = new BidRequest().setAppId(mAppid).setPlacementId(mUnitid).setPlatId(CodeUtils.formatId(15))
                .setAdzTag(CodeUtils.formatId(adPlatConfig.platId))
                .setInstl(1).setToken(buyerUid).setSdkVer("MAL_16.5.91")
                .setzKey(adzConfig.adzCode).setAdzType(adzConfig.adzType);
        String configReturnPrice = adzConfig.customParams.get("s2s_return_floor_price");
        // Only an exact "0" turns the floor off; a missing key gives null, which is not equal to
        // "0", so the floor is sent by default.
        boolean isReturnFloorPrice = !TextUtils.equals(configReturnPrice, "0");
        if (isReturnFloorPrice) {
            bidRequest.setS2s_return_floor_price(isReturnFloorPrice);
            // The floor is the configured ad price, stated in USD.
            bidRequest.setBidFloor(getConfigAdPrice());
            bidRequest.setBidFloorCur("USD");
        }

        return bidRequest;
    }

    @Override
    public void requestTimeOut() {
        log(" requestTimeOut");
        // A timed-out bid ends this adapter's attempt through the base class.
        finish();
    }

    @Override
    public boolean startRequestAd() {
        log(" 广告开始");
        if (ctx != null && !((Activity) ctx).isFinishing()) {
            ((Activity) ctx).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A new handler is made for every request on the UI thread, replacing the
                    // previous one, and the shared listener is attached before loading so that no
                    // callback is missed.
                    mbBidInterstitialVideoHandler = new MBBidInterstitialVideoHandler(ctx,
                            "", mUnitid);
                    mbBidInterstitialVideoHandler.setInterstitialVideoListener(interstitialListener);
                    // Without a payload no load starts, so no load callback arrives for this
                    // request.
                    if (!TextUtils.isEmpty(mPayload) && mbBidInterstitialVideoHandler != null) {
                        mbBidInterstitialVideoHandler.loadFromBid(mPayload);
                    }
                }
            });
            return true;
        }
        return false;

    }

    @Override
    public void startShowAd() {
        log(" startShowAd");
        if (ctx != null && !((Activity) ctx).isFinishing()) {
            ((Activity) ctx).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Cleared before showing so a reward state left from an earlier show cannot
                    // carry over.
                    canReportVideoComplete = false;
                    if (mbBidInterstitialVideoHandler != null && mbBidInterstitialVideoHandler.isBidReady()) {
                        mbBidInterstitialVideoHandler.showFromBid();
                    }
                }
            });
        }
    }

    private NewInterstitialListener interstitialListener = new NewInterstitialListener() {

        @Override
        public void onLoadCampaignSuccess(MBridgeIds id) {
            log("onLoadCampaignSuccess:" + id);

        }

        @Override
        public void onResourceLoadSuccess(MBridgeIds id) {
            log("onResourceLoadSuccess 请求成功" + id);
            // The SDK can report resource success while the bid is not ready, so readiness is
            // checked again and that case is reported as a failure.
            if (mbBidInterstitialVideoHandler != null && mbBidInterstitialVideoHandler.isBidReady()) {
                String requestId = mbBidInterstitialVideoHandler.getRequestId();
                log("creativeId:" + requestId);
                // The SDK request id stands in as the creative id for reporting.
                setCreativeId(requestId);
                notifyRequestAdSuccess();
            } else {
                notifyRequestAdFail("虽然返回成功，实际失败");
            }
        }

        @Override
        public void onResourceLoadFail(MBridgeIds id, String msg) {
            log("id: " + id + "onResourceLoadFail 请求失败" + " errorCode :" + msg);
            notifyRequestAdFail(msg);
        }

        @Override
        public void onAdShow(MBridgeIds id) {
            log("id: " + id + " onAdShow 展示广告");
            canReportVideoComplete = true;
            notifyVideoStarted();
        }

        @Override
        public void onAdClose(MBridgeIds id, RewardInfo rewardInfo) {
            log(" onAdClose 广播广告 " + id);
            // Completion and reward are both sent on close, and only after a confirmed show;
            // onVideoComplete itself only logs.
            if (canReportVideoComplete) {
                notifyVideoCompleted();
                notifyVideoRewarded("");
            }
            // The close is always reported, whether or not a reward was granted.
            notifyCloseVideoAd();
        }

        @Override
        public void onShowFail(MBridgeIds id, String msg) {
            log("id: " + id + " onShowFail 展示失败" + msg);
            canReportVideoComplete = false;
            notifyShowAdError(0, msg);
        }

        @Override
        public void onVideoComplete(MBridgeIds id) {
            log(" onVideoComplete" + id);
        }

        @Override
        public void onAdClicked(MBridgeIds id) {
            log(" onAdClicked 点击广告" + id);
            notifyClickAd();
        }

        @Override
        public void onEndcardShow(MBridgeIds id) {
            log(" ==onEndcardShow==" + id);
        }

        @Override
        public void onAdCloseWithNIReward(MBridgeIds id, RewardInfo rewardInfo) {
            log(" ==onAdCloseWithNIReward==  MBridgeIds :" + id);
        }
    };
}

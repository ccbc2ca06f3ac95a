/*
 * Loads a native ad from the Maticoo SDK and shows it as a banner inside the root view of the base
 * banner adapter. startRequestAd reads the app and placement ids, starts SDK initialisation if it
 * is needed, and otherwise starts a native load. The shared listener passes a loaded ad to
 * renderBannerView, which builds a NativeBannerView and caches it on successful render. Only then
 * is request success reported, and startShowAd later adds the cached view. onFinishClearCache
 * removes the view and destroys the ad.
 */
package com.jh.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.maticoo.sdk.ad.nativead.AdLoader;
import com.maticoo.sdk.ad.nativead.NativeAd;
import com.maticoo.sdk.ad.nativead.NativeAdListener;
import com.maticoo.sdk.ad.nativead.NativeAdOptions;
import com.maticoo.sdk.ad.nativead.view.MediaView;
import com.maticoo.sdk.ad.nativead.view.NativeAdView;
import com.maticoo.sdk.ad.utils.AdSize;
import com.maticoo.sdk.ad.video.VideoOptions;

import logger.LogUtil;
import nativebanner.NativeBannerView;
import common.DensityUtils;
import config.AdzConfig;
import config.BannerAdzConfig;
import listener.BannerEventListener;

import java.util.ArrayList;
import java.util.List;

public class ZMaticooNativeBannerAdapter extends BaseBannerAdapter {
    /**
     * Makes sure at most one show error is reported for this adapter instance.
     */
    private boolean isReportShowError = false;

    /**
     * Set only on successful render; startShowAd adds nothing while it is null.
     */
    private NativeBannerView cacheBannerView;

    public ZMaticooNativeBannerAdapter(ViewGroup viewGroup, Context context, BannerAdzConfig bannerAdzConfig, AdzConfig adzConfig, BannerEventListener adListener) {
        super(viewGroup, context, bannerAdzConfig, adzConfig, adListener);
    }

    private NativeAdListener mNativeAdListener = new NativeAdListener() {
        @Override
        public void onAdClicked(String placementId) {
            log("onAdClicked ");
            notifyClickAd();
        }

        @Override
        public void onAdClosed(String placementId) {

        }

        @Override
        public void onAdDisplayFailed(String placementId, com.maticoo.sdk.ad.utils.error.Error err) {
            log("onAdDisplayFailed ");
            // Repeat display failures are dropped after the first one is reported.
            if (isReportShowError) {
                return;
            }
            isReportShowError = true;
            notifyShowAdError(err.getCode(), err.getMessage());
        }

        @Override
        public void onAdDisplayed(String placementId) {
            log("onAdDisplayed ");
            notifyShowAd();
        }

        @Override
        public void onAdLoadFailed(String placementId, com.maticoo.sdk.ad.utils.error.Error err) {
            // With a null error the failure is still reported, with an empty message.
            String msg = "";
            if (err != null) {
                msg = "errcode: " + err.getCode() + " errMsg: " + err.getMessage();
            }
            log("onAdLoadFailed " + msg);
            notifyRequestAdFail(msg);
        }

        @Override
        public void onAdLoadSuccess(String placementId, NativeAd nativeAd) {
            // A success callback with no ad object is treated as a failed request.
            if (nativeAd != null) {
                mNativeAd = nativeAd;
                log("onAdLoadSuccess ");
                renderBannerView(nativeAd);
            } else {
                log("onAdLoadFailed ");
                notifyRequestAdFail("");
            }
        }
    };


    private static final String TAG = "------ZMaticoo NativeBanner ";
    public static final int ADPLAT_ID = 259;
    private NativeAd mNativeAd;
    private NativeBannerView mNativeBannerView;

    @Override
    public void onFinishClearCache() {
        log("onFinishClearCache");
        // After this the listener can no longer be handed to a new load.
        mNativeAdListener = null;
        // The view is removed from the root first, and then the ad is destroyed to release SDK
        // resources.
        if (rootView != null && mNativeBannerView != null) {
            rootView.removeView(mNativeBannerView);
            mNativeBannerView = null;
        }
        if (mNativeAd != null) {
            mNativeAd.destroy();
            mNativeAd = null;

        }

        if (cacheBannerView != null) {
            cacheBannerView = null;
        }
    }

    @Override
    public boolean startRequestAd() {
        // A false return means no request started, either because the activity is unusable, the
        // ids are bad or the SDK is still initialising.
        if (ctx == null || ((Activity) ctx).isFinishing()) {
            return false;
        }
        log("startRequestAd ");

        String adIdline = adPlatConfig.adIdVals;
        String[] adIdvalues = adIdline.split(",");
        // The app id comes first and the placement second, as in "app,place"; fewer than two parts
        // fails.
        if (adIdvalues.length < 2) {
            log("参数配置错误 ");
            return false;
        }
        String placeId = adIdvalues[1];
        String appID = adIdvalues[0];

        // Initialisation is only started here; this call still fails, and a later request does the
        // load.
        if (!MaticooSdkManager.getInstance().isInit()) {
            MaticooSdkManager.getInstance().initSDK(ctx, appID, null);
            return false;
        }
        loadBanner(placeId);
        return true;
    }

    private void loadBanner(String placeId) {
        // The requested size of 100 by 56 matches the media view's 100 by 56 dp set in
        // renderBannerView, and video starts muted.
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setAdSize(new AdSize(100, 56))
                .setRequiredElements(MaticooSdkManager.getInstance().getElementList())
                .setLoadListener(mNativeAdListener).build();
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        AdLoader adLoader = new AdLoader.Builder(ctx , placeId)
                .setNativeAdOptions(adOptions)
                .setVideoOptions(videoOptions)
                .build();
        adLoader.loadAd();
    }

    @Override
    public void startShowAd() {
        log(" startShowAd ");
        if (ctx == null || ((Activity) ctx).isFinishing()) {
            return;
        }
        ((Activity) ctx).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(cacheBannerView!=null){
                    mNativeBannerView = cacheBannerView;
                    addAdView(cacheBannerView);
                }
            }
        });
    }


    private void renderBannerView(final NativeAd nativeAd) {
        if (ctx == null || ((Activity) ctx).isFinishing()) {
            return;
        }
        // The NativeAdView is bound to the ad before the builder lays out the title, body,
        // call-to-action and media views inside it.
        NativeAdView adViewLayout = new NativeAdView(ctx);
        adViewLayout.setNativeAd(nativeAd);

        final MediaView mediaView = new MediaView(ctx);
        mediaView.setMediaContent(nativeAd.getMediaContent());

        final TextView titleView = new TextView(ctx);
        final TextView descView = new TextView(ctx);
        final TextView ctaView = new TextView(ctx);

        NativeBannerView nativeBannerView = new NativeBannerView.NativeBannerViewBuilder()
                .setRenderType(1)
                .setNativeAdLayout(adViewLayout)
                .setMediaView(mediaView)
                .setTitle(nativeAd.getHeadline())
                .setTitleView(titleView)
                .setDesc(nativeAd.getBody())
                .setDescView(descView)
                .setCtaText(nativeAd.getCallToAction())
                .setActionView(ctaView)
                .setMediaLayoutType(1)
                .setMediaH(DensityUtils.dip2px(ctx, 56.0F))
                .setMediaW(DensityUtils.dip2px(ctx, 100.0F))
                .build(ctx);
        // Success or failure of the request is decided by the render result, not by the SDK load
        // alone.
        nativeBannerView.render(new NativeBannerView.NativeBannerRenderListener() {
            @Override
            public void onRenderFail(String err) {
                notifyRequestAdFail(err);
                log("onRenderFail " + err);
            }

            @Override
            public void onRenderSuccess(NativeBannerView nativeBannerView) {
                // The rendered view is cached for startShowAd, and the title, description and
                // call-to-action views are registered as click targets with the media view.
                cacheBannerView = nativeBannerView;
                List<View> clickViewList = new ArrayList<>();

                clickViewList.add(titleView);
                clickViewList.add(descView);
                clickViewList.add(ctaView);
                nativeAd.registerViewForInteraction(cacheBannerView, mediaView, clickViewList);
                log("onRenderSuccess ");
                notifyRequestAdSuccess();
            }
        });
    }

    private void log(String msg) {
        // Log lines are prefixed with the platform id and TAG so this adapter's entries can be
        // told apart.
        LogUtil.LogDByDebug(adPlatConfig.platId + TAG + msg);
    }
}

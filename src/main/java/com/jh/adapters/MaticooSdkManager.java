/*
 * Starts the Maticoo SDK, remembers once it is ready, and names the elements a banner requires.
 */
package com.jh.adapters;

import android.content.Context;

import com.maticoo.sdk.MaticooAds;

import java.util.Arrays;
import java.util.List;

public class MaticooSdkManager {
    private static final MaticooSdkManager instance = new MaticooSdkManager();
    private volatile boolean init;

    public static MaticooSdkManager getInstance() {
        return instance;
    }

    public boolean isInit() {
        return init;
    }

    /** listener may be null. */
    public void initSDK(Context ctx, String appId, MaticooAds.InitCallback listener) {
        MaticooAds.init(ctx.getApplicationContext(), appId, success -> {
            init = success;
            if (listener != null) listener.onInit(success);
        });
    }

    public List<String> getElementList() {
        return Arrays.asList("headline", "body", "callToAction", "media");
    }
}

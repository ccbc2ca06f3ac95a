/*
 * Starts the Mintegral SDK and remembers once it is ready.
 */
package com.jh.adapters;

import android.content.Context;

import com.mbridge.msdk.out.MBridgeSDK;

public class MintegralSdkManager {
    private static final MintegralSdkManager instance = new MintegralSdkManager();
    private volatile boolean init;

    public static MintegralSdkManager getInstance() {
        return instance;
    }

    public boolean isInit() {
        return init;
    }

    /** ids is the adapter's ids line, "appId,appKey,unitId"; listener may be null. */
    public void initSDK(Context ctx, String ids, MBridgeSDK.InitListener listener) {
        String[] parts = ids.split(",");
        MBridgeSDK.init(ctx.getApplicationContext(), parts[0], parts[1], success -> {
            init = success;
            if (listener != null) listener.onInit(success);
        });
    }
}

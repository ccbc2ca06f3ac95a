/*
 * Stand-in for the Mintegral SDK's start-up: it accepts any non-empty app id and key.
 */
package com.mbridge.msdk.out;

import android.content.Context;
import android.text.TextUtils;

public class MBridgeSDK {
    public interface InitListener {
        void onInit(boolean success);
    }

    public static void init(Context context, String appId, String appKey, InitListener listener) {
        listener.onInit(!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey));
    }
}

/*
 * Stand-in for the Maticoo SDK's start-up: it accepts any non-empty app key.
 */
package com.maticoo.sdk;

import android.content.Context;
import android.text.TextUtils;

public class MaticooAds {
    public interface InitCallback {
        void onInit(boolean success);
    }

    public static void init(Context context, String appKey, InitCallback callback) {
        callback.onInit(!TextUtils.isEmpty(appKey));
    }
}

/*
 * Stand-in for the Maticoo SDK's media view; it plays and draws nothing.
 */
package com.maticoo.sdk.ad.nativead.view;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public void setMediaContent(String mediaContent) {
    }
}

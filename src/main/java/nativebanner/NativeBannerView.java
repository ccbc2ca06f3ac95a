/*
 * A banner made of a native ad: the media view beside the title, description and call-to-action
 * views, laid into the network's native ad layout inside this view.
 */
package nativebanner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Made only through NativeBannerViewBuilder.build. The view keeps the builder itself and reads its
 * values at render, not at build, so setters called after build still change what render lays out.
 */
public class NativeBannerView extends FrameLayout {
    private final NativeBannerViewBuilder b;

    private NativeBannerView(Context context, NativeBannerViewBuilder builder) {
        super(context);
        b = builder;
    }

    public void render(NativeBannerRenderListener listener) {
        // Only the layout and the media view are checked. A null titleView, descView or actionView
        // fails in addText with a NullPointerException instead of reaching onRenderFail.
        if (b.nativeAdLayout == null || b.mediaView == null) {
            listener.onRenderFail("no native ad layout or media view to lay out");
            return;
        }
        // Builds nativeAdLayout > row > [media, texts]. The row's default horizontal orientation
        // puts the media beside the texts, which are stacked as title, description, call to
        // action. The Maticoo banner test reads the children at these positions.
        LinearLayout row = new LinearLayout(getContext());
        // mediaW and mediaH are pixels passed straight to the layout params. If they are never set
        // they stay 0, which gives the media no size.
        row.addView(b.mediaView, new LinearLayout.LayoutParams(b.mediaW, b.mediaH));
        LinearLayout texts = new LinearLayout(getContext());
        texts.setOrientation(LinearLayout.VERTICAL);
        addText(texts, b.titleView, b.title);
        addText(texts, b.descView, b.desc);
        addText(texts, b.actionView, b.ctaText);
        // No params are given, so the text column gets LinearLayout's defaults, wrap_content in
        // both directions.
        row.addView(texts);
        // A second render would re-add a media view that already has a parent, and addView throws
        // IllegalStateException on that.
        b.nativeAdLayout.addView(row);
        // The layout goes inside this FrameLayout, so the view handed to onRenderSuccess is the
        // one a caller places.
        addView(b.nativeAdLayout);
        listener.onRenderSuccess(this);
    }

    private static void addText(ViewGroup parent, TextView view, String text) {
        view.setText(text);
        parent.addView(view);
    }

    public interface NativeBannerRenderListener {
        void onRenderFail(String err);

        void onRenderSuccess(NativeBannerView nativeBannerView);
    }

    public static class NativeBannerViewBuilder {
        private ViewGroup nativeAdLayout;
        private View mediaView;
        private TextView titleView, descView, actionView;
        private String title, desc, ctaText;
        private int mediaW, mediaH;

        /** 1, the one render type: the views laid into the native ad layout. */
        public NativeBannerViewBuilder setRenderType(int renderType) {
            // Neither this nor setMediaLayoutType stores or checks its argument, so every value
            // gives the same layout.
            return this;
        }

        /** 1, the one media layout: the media beside the texts. */
        public NativeBannerViewBuilder setMediaLayoutType(int mediaLayoutType) {
            return this;
        }

        public NativeBannerViewBuilder setNativeAdLayout(ViewGroup nativeAdLayout) {
            this.nativeAdLayout = nativeAdLayout;
            return this;
        }

        public NativeBannerViewBuilder setMediaView(View mediaView) {
            this.mediaView = mediaView;
            return this;
        }

        public NativeBannerViewBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public NativeBannerViewBuilder setTitleView(TextView titleView) {
            this.titleView = titleView;
            return this;
        }

        public NativeBannerViewBuilder setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public NativeBannerViewBuilder setDescView(TextView descView) {
            this.descView = descView;
            return this;
        }

        public NativeBannerViewBuilder setCtaText(String ctaText) {
            this.ctaText = ctaText;
            return this;
        }

        public NativeBannerViewBuilder setActionView(TextView actionView) {
            this.actionView = actionView;
            return this;
        }

        public NativeBannerViewBuilder setMediaH(int mediaH) {
            this.mediaH = mediaH;
            return this;
        }

        public NativeBannerViewBuilder setMediaW(int mediaW) {
            this.mediaW = mediaW;
            return this;
        }

        public NativeBannerView build(Context context) {
            // Each build makes a new view that shares this builder and its child views. Two views
            // from one builder therefore cannot both render.
            return new NativeBannerView(context, this);
        }
    }
}

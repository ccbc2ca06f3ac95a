/*
 * Tests the Maticoo native banner adapter on a FrameLayout root set as the Robolectric activity's
 * content, with platform 259 and ids "app1,place1". A proxy records listener calls by name and
 * arguments. The tests run in name order because the SDK manager is a singleton: in the a_ test
 * the first request is refused while the SDK is still starting. The tests cover the rendered sizes
 * and texts, request errors, display and click events, and clearing.
 */
package com.jh.adapters;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.*;
import android.widget.*;
import common.DensityUtils;
import config.*;
import java.lang.reflect.Proxy;
import java.util.*;
import listener.BannerEventListener;
import org.junit.*;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.*;

// Named in order: the first test sees the SDK before its init.
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ZMaticooNativeBannerAdapterTest {
    private final List<String> events = new ArrayList<>();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout root = new FrameLayout(activity);

    private ZMaticooNativeBannerAdapter adapter(String ids) {
        activity.setContentView(root);
        BannerEventListener listener = (BannerEventListener) Proxy.newProxyInstance(BannerEventListener.class.getClassLoader(),
                new Class<?>[]{BannerEventListener.class}, (p, m, a) -> events.add(m.getName() + (a == null ? "" : Arrays.toString(a))));
        return new ZMaticooNativeBannerAdapter(root, activity, new BannerAdzConfig(259, ids, 1.0), new AdzConfig("zone1", 1), listener);
    }

    private ZMaticooNativeBannerAdapter shown() {
        ZMaticooNativeBannerAdapter adapter = adapter("app1,place1");
        // Retries once, for the request that only starts the SDK.
        if (!adapter.startRequestAd()) assertTrue(adapter.startRequestAd());
        adapter.startShowAd();
        return adapter;
    }

    /** The shown banner's media, title, body and call-to-action views. */
    private List<View> bannerViews() {
        // root > banner view > native ad layout > row, as NativeBannerView.render nests them. The
        // row's child 0 is the media and child 1 the text column.
        ViewGroup row = (ViewGroup) ((ViewGroup) ((ViewGroup) root.getChildAt(0)).getChildAt(0)).getChildAt(0);
        ViewGroup texts = (ViewGroup) row.getChildAt(1);
        return List.of(row.getChildAt(0), texts.getChildAt(0), texts.getChildAt(1), texts.getChildAt(2));
    }

    @Test
    public void a_requestAfterInitRendersBanner() {
        ZMaticooNativeBannerAdapter adapter = adapter("app1,place1");
        // False: this first call finds the SDK not ready.
        assertFalse(adapter.startRequestAd());
        assertTrue(adapter.startRequestAd());
        // Only the request success so far; onShowAd is expected to come from startShowAd.
        assertEquals(List.of("onRequestAdSuccess"), events);
        adapter.startShowAd();
        List<View> views = bannerViews();
        ViewGroup.LayoutParams media = views.get(0).getLayoutParams();
        // Expects 100 by 56 dp, converted with DensityUtils' rounding. For example, 100 dp at
        // density 1.5 gives (int)(150 + 0.5) = 150 px.
        assertEquals(List.of(DensityUtils.dip2px(activity, 100), DensityUtils.dip2px(activity, 56)), List.of(media.width, media.height));
        List<String> texts = new ArrayList<>();
        for (View view : views.subList(1, 4)) texts.add(((TextView) view).getText().toString());
        // The texts in render's order: title, description, call to action.
        assertEquals(List.of("Headline of place1", "Body of place1", "Install"), texts);
    }

    @Test
    public void requestErrors() {
        // Ids with one part are refused without any listener event, as the single event asserted
        // below shows.
        assertFalse(adapter("app1").startRequestAd());
        // The trailing x keeps the empty middle field, since String.split drops trailing empty
        // strings and "app1," alone would give one part. The empty placement then yields error
        // code 2 in onRequestAdFail.
        ZMaticooNativeBannerAdapter adapter = adapter("app1,,x");
        // If the first call only starts the SDK, the second makes the failing request; either way
        // exactly one fail event is expected.
        if (!adapter.startRequestAd()) adapter.startRequestAd();
        assertEquals(List.of("onRequestAdFail[errcode: 2 errMsg: placement id is empty]"), events);
    }

    @Test
    public void showReportsDisplayAndClicks() {
        shown();
        assertEquals(1, root.getChildCount());
        // Each of the three text views is expected to report one click; the media view is not
        // clicked.
        for (View view : bannerViews().subList(1, 4)) view.performClick();
        assertEquals(List.of("onRequestAdSuccess", "onShowAd", "onClickAd", "onClickAd", "onClickAd"), events);
    }

    @Test
    public void clearRemovesBannerAndDestroysAd() {
        ZMaticooNativeBannerAdapter adapter = shown();
        View title = bannerViews().get(1);
        adapter.onFinishClearCache();
        // Clearing leaves root empty.
        assertEquals(0, root.getChildCount());
        title.performClick();
        // A click on the detached title after clearing must add no onClickAd.
        assertEquals(List.of("onRequestAdSuccess", "onShowAd"), events);
    }
}

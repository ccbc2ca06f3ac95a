/*
 * Tests the Mintegral server-to-server interstitial adapter with a Robolectric activity, zone
 * "zone1" of type 2 and platform 240 priced 1.5. A dynamic proxy records every listener call as
 * its method name plus arguments. The tests run in name order because the SDK's ready flag lives
 * in a singleton: the first preLoadBid of the first test finds the SDK not ready and gives null,
 * and later helpers retry once for that case. The tests cover the bid request's fields, the price
 * and notices from the bid result, loading, showing and time-out.
 */
package com.jh.adapters;

import static org.junit.Assert.*;

import android.app.Activity;
import bid.*;
import com.mbridge.msdk.mbbid.out.BidManager;
import com.sun.net.httpserver.HttpServer;
import config.*;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.util.*;
import java.util.concurrent.*;
import listener.AdEventListener;
import org.junit.*;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.*;

// Named in order: the first test sees the SDK before its init.
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MintegralS2sInterstitialAdapterTest {
    /**
     * JUnit makes a fresh instance for each test, so events starts empty in every test.
     */
    private final List<String> events = new ArrayList<>();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final AdzConfig adz = new AdzConfig("zone1", 2);

    private MintegralS2sInterstitialAdapter adapter(String ids) {
        // Calls without arguments are recorded by name alone; the others as name plus
        // Arrays.toString, for example onBidPrice[2.5].
        AdEventListener listener = (AdEventListener) Proxy.newProxyInstance(AdEventListener.class.getClassLoader(),
                new Class<?>[]{AdEventListener.class}, (p, m, a) -> events.add(m.getName() + (a == null ? "" : Arrays.toString(a))));
        return new MintegralS2sInterstitialAdapter(activity, new AdPlatConfig(240, ids, 1.5), adz, listener);
    }

    private MintegralS2sInterstitialAdapter loaded(String payload) {
        MintegralS2sInterstitialAdapter adapter = adapter("app1,key1,unit1");
        // Retries once, for the case where this is the first call and the SDK is not ready yet.
        // The assert fails only if the second try also gives null.
        if (adapter.preLoadBid() == null) assertNotNull(adapter.preLoadBid());
        // No win or loss URL is given, so no notice can be sent for this bid.
        adapter.onBidResult(new BidResult(payload, 2.5, null, null));
        assertTrue(adapter.startRequestAd());
        return adapter;
    }

    @Test
    public void a_bidRequestAfterInit() {
        MintegralS2sInterstitialAdapter adapter = adapter("app1,key1,unit1");
        // The first call comes before the SDK is ready and gives null; the next one is expected to
        // give the full request.
        assertNull(adapter.preLoadBid());
        BidRequest r = adapter.preLoadBid();
        // "app1,key1,unit1" gives the app id and the unit, and "015" and "240" are the expected
        // platId and adzTag. The token comes from Mintegral's BidManager, zKey and adzType from
        // the zone, and the floor from the platform price in USD.
        assertEquals(Arrays.asList("app1", "unit1", "015", "240", 1, BidManager.getBuyerUid(activity), "MAL_16.5.91", "zone1", 2, true, 1.5, "USD"),
                Arrays.asList(r.appId, r.placementId, r.platId, r.adzTag, r.instl, r.token, r.sdkVer, r.zKey, r.adzType, r.s2s_return_floor_price, r.bidFloor, r.bidFloorCur));
        // Ids with only two parts give no request.
        assertNull(adapter("app1,key1").preLoadBid());
        // adz is the same object the adapter holds, and the custom parameter is read again on this
        // call. "0" turns off the returned floor price and leaves the currency null.
        adz.customParams.put("s2s_return_floor_price", "0");
        r = adapter.preLoadBid();
        assertFalse(r.s2s_return_floor_price);
        assertNull(r.bidFloorCur);
    }

    @Test
    public void bidResultReportsPrice() {
        loaded("payload");
        // The bid price is the first event, ahead of the load success.
        assertEquals("onBidPrice[2.5]", events.get(0));
    }

    @Test
    public void auctionOutcomeSendsNotices() throws Exception {
        BlockingQueue<String> notices = new LinkedBlockingQueue<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            notices.add(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        MintegralS2sInterstitialAdapter adapter = adapter("app1,key1,unit1");
        // Nothing is sent here, because no bid result has given URLs yet. After onBidResult a win
        // reaches /win and a loss reaches /loss.
        adapter.receiveBidResult(true, 1.0, null, null);
        adapter.onBidResult(new BidResult("payload", 2.5, base + "/win", base + "/loss"));
        adapter.receiveBidResult(true, 1.0, null, null);
        adapter.receiveBidResult(false, 3.0, null, null);
        // A set, because each notice runs on its own thread and they may arrive in either order.
        // Each poll waits up to 9 seconds and gives null on timeout, which breaks the match.
        assertEquals(Set.of("/win", "/loss"), Set.of(notices.poll(9, TimeUnit.SECONDS), notices.poll(9, TimeUnit.SECONDS)));
        server.stop(0);
    }

    @Test
    public void loadGivesCreativeId() {
        assertTrue(loaded("payload").isLoaded());
        // The second event is the load success with a UUID-shaped creative id. The message
        // argument prints the event if the match fails.
        assertTrue(events.get(1), events.get(1).matches("onRequestAdSuccess\\[[-0-9a-f]{36}]"));
        // With a null payload startRequestAd still returns true inside loaded, but the ad is not
        // loaded. A total of 3 events means that load gave its bid price but neither success nor
        // failure.
        assertFalse(loaded(null).isLoaded());
        assertEquals(3, events.size());
    }

    @Test
    public void showPlaysOnlyLoadedAd() {
        adapter("app1,key1,unit1").startShowAd();
        // Showing before any load gives no event at all.
        assertEquals(List.of(), events);
        loaded("payload").startShowAd();
        // subList(2) skips the bid price and the load success. The reward argument prints as [],
        // an empty string.
        assertEquals(List.of("onVideoStarted", "onVideoCompleted", "onVideoRewarded[]", "onCloseAd"), events.subList(2, events.size()));
    }

    @Test
    public void timeOutClears() {
        MintegralS2sInterstitialAdapter adapter = loaded("payload");
        adapter.requestTimeOut();
        assertFalse(adapter.isLoaded());
    }
}

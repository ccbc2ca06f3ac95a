/*
 * Tests RedeemHelper against LocalRedeemProvider, which is registered in ServiceHub before each
 * test with the one issued code CODE1 for offer1. Each callback becomes a string, "ok:data" or
 * "fail:message", so it can be compared directly. Each registration replaces the one before it
 * under RedeemProvider.class, and allInfoListsOrders counts on a fresh provider by expecting no
 * orders at its start. The tests cover verifying a code, fetching an authorization code, using it
 * on the wrong offer, on the right one and a second time, and listing orders.
 */
package com.common.route.redeem;

import static org.junit.Assert.*;

import app.redeem.RedeemHelper;
import java.util.function.Consumer;
import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import service.ServiceHub;

@RunWith(RobolectricTestRunner.class)
public class RedeemHelperTest {
    @Before
    public void register() {
        LocalRedeemProvider provider = new LocalRedeemProvider();
        provider.issuedCodes.put("CODE1", "offer1");
        ServiceHub.getInstance().registerService(RedeemProvider.class, provider);
    }

    /** The answer, as "ok:data" or "fail:message". */
    private static String answer(Consumer<RedeemCallback> call) {
        // A one-element array, because the anonymous class can capture only effectively final
        // locals. It is read as soon as accept returns, so it stays null if the callback runs
        // later.
        String[] answer = {null};
        call.accept(new RedeemCallback() {
            @Override
            public void onSuccess(String data) {
                answer[0] = "ok:" + data;
            }

            @Override
            public void onFail(String msg) {
                answer[0] = "fail:" + msg;
            }
        });
        return answer[0];
    }

    private static String apply(String offerId, String offCode) {
        return answer(c -> RedeemHelper.applyOffCode(offerId, offCode, c));
    }

    private static String offCode() {
        // substring(3) strips "ok:". On a failure it would leave a cut message instead of a code,
        // and the later asserts would fail.
        return answer(c -> RedeemHelper.fetchCode("CODE1", c)).substring(3);
    }

    @Test
    public void verifyAcceptsIssuedCodeOnly() {
        assertEquals("ok:offer1", answer(c -> RedeemHelper.verifyCode("CODE1", c)));
        assertEquals("fail:unknown code", answer(c -> RedeemHelper.verifyCode("NOPE", c)));
    }

    @Test
    public void fetchGivesAuthorizationCode() {
        // 36 hex digits and hyphens is the shape of UUID.toString, which the local provider uses
        // for authorization codes.
        assertTrue(offCode().matches("[-0-9a-f]{36}"));
    }

    @Test
    public void authorizationCodeWorksOnceForItsOffer() {
        String offCode = offCode();
        // The offer is checked before the code's state, so this refusal does not use the code up,
        // and the next apply still succeeds.
        assertEquals("fail:authorization code is for another offer", apply("offer2", offCode));
        assertTrue(apply("offer1", offCode).startsWith("ok:"));
        // CODE1 is now in usedCodes, so the provider's usable check answers "code already used".
        assertEquals("fail:code already used", apply("offer1", offCode));
    }

    @Test
    public void allInfoListsOrders() throws Exception {
        assertEquals("ok:[]", answer(RedeemHelper::fetchAllInfo));
        apply("offer1", offCode());
        JSONArray orders = new JSONArray(answer(RedeemHelper::fetchAllInfo).substring(3));
        assertEquals(1, orders.length());
        assertEquals("offer1 CODE1", orders.getJSONObject(0).getString("offerId") + " " + orders.getJSONObject(0).getString("code"));
    }
}

/*
 * Stand-in for the redeem server. It issues no codes: it refuses each one that a test has not put
 * into issuedCodes (code to offer id). An unused issued code verifies as its offer id and gets
 * authorization codes; one used on that offer records an order and uses the code up.
 */
package com.common.route.redeem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class LocalRedeemProvider implements RedeemProvider {
    final Map<String, String> issuedCodes = new HashMap<>();
    private final Set<String> usedCodes = new HashSet<>();
    private final Map<String, String> codeOfOffCode = new HashMap<>();
    private final JSONArray orders = new JSONArray();

    @Override
    public void redeemVerifyCode(String code, RedeemCallback callback) {
        if (usable(code, callback)) {
            callback.onSuccess(issuedCodes.get(code));
        }
    }

    @Override
    public void redeemGetCode(String code, RedeemCallback callback) {
        if (usable(code, callback)) {
            String offCode = UUID.randomUUID().toString();
            codeOfOffCode.put(offCode, code);
            callback.onSuccess(offCode);
        }
    }

    @Override
    public void redeemOffCode(String offerId, String offCode, RedeemCallback callback) {
        String code = codeOfOffCode.get(offCode);
        if (code != null && !offerId.equals(issuedCodes.get(code))) {
            callback.onFail("authorization code is for another offer");
        } else if (usable(code, callback)) {
            usedCodes.add(code);
            Map<String, String> order = new HashMap<>();
            order.put("offerId", offerId);
            order.put("code", code);
            JSONObject json = new JSONObject(order);
            orders.put(json);
            callback.onSuccess(json.toString());
        }
    }

    @Override
    public void redeemGetAllInfo(RedeemCallback callback) {
        callback.onSuccess(orders.toString());
    }

    private boolean usable(String code, RedeemCallback callback) {
        if (!issuedCodes.containsKey(code)) {
            callback.onFail("unknown code");
        } else if (usedCodes.contains(code)) {
            callback.onFail("code already used");
        } else {
            return true;
        }
        return false;
    }
}

/*
 * The redeem service's answer: success with its data, or failure with a message.
 */
package com.common.route.redeem;

public interface RedeemCallback {
    void onSuccess(String data);

    void onFail(String msg);
}

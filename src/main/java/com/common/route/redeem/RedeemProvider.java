/*
 * The redeem service, as a module registers it in ServiceHub; it answers through the callback.
 */
package com.common.route.redeem;

public interface RedeemProvider {
    /** Verifies a redeem code. */
    void redeemVerifyCode(String code, RedeemCallback callback);

    /** Gets an authorization (off) code for a redeem code. */
    void redeemGetCode(String code, RedeemCallback callback);

    /** Uses an authorization code for an offer. */
    void redeemOffCode(String offerId, String offCode, RedeemCallback callback);

    /** Lists all orders made by redeeming. */
    void redeemGetAllInfo(RedeemCallback callback);
}

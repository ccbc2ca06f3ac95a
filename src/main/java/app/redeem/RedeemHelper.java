/*
 * Static entry points for redeem operations that look up the RedeemProvider from ServiceHub on
 * each call and pass the arguments and callback straight to it. Results arrive only through the
 * callback.
 */
package app.redeem;

import com.common.route.redeem.RedeemCallback;
import com.common.route.redeem.RedeemProvider;
import service.ServiceHub;

public class RedeemHelper {


    /**
     * 兑换码验证
     */
    public static void verifyCode(String code, RedeemCallback callback) {
        RedeemProvider provider = ServiceHub.getInstance().findServiceByName(RedeemProvider.class);
        // If no provider is registered, the method returns without calling the callback, so a
        // caller waiting on it never hears back.
        if (provider != null) {
            provider.redeemVerifyCode(code, callback);
        }
    }

    /**
     * 获取授权码
     */
    public static void fetchCode(String code, RedeemCallback callback) {
        RedeemProvider provider = ServiceHub.getInstance().findServiceByName(RedeemProvider.class);
        if (provider != null) {
            provider.redeemGetCode(code, callback);
        }
    }

    /**
     * 使用授权码
     */
    public static void applyOffCode(String offerId, String offCode, RedeemCallback callback) {
        RedeemProvider provider = ServiceHub.getInstance().findServiceByName(RedeemProvider.class);
        if (provider != null) {
            // offerId goes first, then offCode, matching the provider's parameter order.
            provider.redeemOffCode(offerId, offCode, callback);
        }
    }


    /**
     * 查看兑换后的全量订单
     */
    public static void fetchAllInfo(RedeemCallback callback) {
        RedeemProvider provider = ServiceHub.getInstance().findServiceByName(RedeemProvider.class);
        // The same null check applies, so without a provider this returns no result.
        if (provider != null) {
            provider.redeemGetAllInfo(callback);
        }
    }
}

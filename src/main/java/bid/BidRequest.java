/*
 * What an adapter asks the bid server for; the caller that sends it reads the fields.
 */
package bid;

/**
 * Every setter stores its argument unchanged and returns this, so a request is built as one
 * chained expression. Nothing is checked, so a field that is never set keeps its Java default:
 * null, 0, 0.0 or false.
 */
public class BidRequest {
    /**
     * All of these strings pass through as given. The caller that sends the request decides how a
     * null is sent.
     */
    public String appId, placementId, platId, adzTag, token, sdkVer, zKey, bidFloorCur;
    public int instl, adzType;
    public boolean s2s_return_floor_price;
    /**
     * Goes with bidFloorCur, which names its currency. The Mintegral adapter test expects 1.5 with
     * "USD", or a null currency when the floor price is not returned.
     */
    public double bidFloor;

    public BidRequest setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public BidRequest setPlacementId(String placementId) {
        this.placementId = placementId;
        return this;
    }

    public BidRequest setPlatId(String platId) {
        this.platId = platId;
        return this;
    }

    public BidRequest setAdzTag(String adzTag) {
        this.adzTag = adzTag;
        return this;
    }

    public BidRequest setInstl(int instl) {
        this.instl = instl;
        return this;
    }

    public BidRequest setToken(String token) {
        this.token = token;
        return this;
    }

    public BidRequest setSdkVer(String sdkVer) {
        this.sdkVer = sdkVer;
        return this;
    }

    public BidRequest setzKey(String zKey) {
        this.zKey = zKey;
        return this;
    }

    public BidRequest setAdzType(int adzType) {
        this.adzType = adzType;
        return this;
    }

    public BidRequest setS2s_return_floor_price(boolean s2s_return_floor_price) {
        this.s2s_return_floor_price = s2s_return_floor_price;
        return this;
    }

    public BidRequest setBidFloor(double bidFloor) {
        this.bidFloor = bidFloor;
        return this;
    }

    public BidRequest setBidFloorCur(String bidFloorCur) {
        this.bidFloorCur = bidFloorCur;
        return this;
    }
}

/*
 * One ad network's settings: platform id, the network's ids ("app,key,unit") and the price.
 */
package config;

public class AdPlatConfig {
    public int platId;
    public String adIdVals;
    public double adPrice;

    public AdPlatConfig(int platId, String adIdVals, double adPrice) {
        this.platId = platId;
        this.adIdVals = adIdVals;
        this.adPrice = adPrice;
    }
}

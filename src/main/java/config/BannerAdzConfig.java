/*
 * The platform settings handed to a banner adapter.
 */
package config;

public class BannerAdzConfig extends AdPlatConfig {
    public BannerAdzConfig(int platId, String adIdVals, double adPrice) {
        super(platId, adIdVals, adPrice);
    }
}

/*
 * Load listener that delivers a RewardedAd on success or an error.
 */
package ads3;

public interface RewardedLoadListener extends AdLoadListener<RewardedAd> {
}

/*
 * Fullscreen ad whose show call takes a RewardedListener callback.
 */
package ads3;

public interface RewardedAd extends FullscreenAd<RewardedListener> {
}

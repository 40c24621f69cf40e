/*
 * Fullscreen ad whose show call takes an InterstitialListener callback.
 */
package ads3;

public interface InterstitialAd extends FullscreenAd<InterstitialListener> {
}

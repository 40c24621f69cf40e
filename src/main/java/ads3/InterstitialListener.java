/*
 * Interstitial callbacks, adding nothing beyond the AdCallback events.
 */
package ads3;

public interface InterstitialListener extends AdCallback {
}

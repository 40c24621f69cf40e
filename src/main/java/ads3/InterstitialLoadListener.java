/*
 * Load listener that delivers an InterstitialAd on success or an error.
 */
package ads3;

public interface InterstitialLoadListener extends AdLoadListener<InterstitialAd> {

}

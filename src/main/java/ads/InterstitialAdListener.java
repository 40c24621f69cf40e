package ads;

/**
 * The events of a mediated interstitial ad; a listener overrides those it follows.
 */
public interface InterstitialAdListener {
    default void onAdLoaded(InterstitialAd ad) {
    }

    void onAdShown(InterstitialAd ad);

    default void onAdClicked(InterstitialAd ad) {
    }

    void onAdClosed(InterstitialAd ad);
}

package ads;

/**
 * A mediated interstitial ad.
 */
public interface InterstitialAd extends MediatedAd {
    void setListener(InterstitialAdListener listener);
}

package ads;

/**
 * A interstitial ad of one network in the mediation list, with its show limits.
 */
public interface InterstitialAd {
    boolean isLoaded();

    boolean isShowable();

    boolean isNearLimit();

    boolean isLimited();

    void showAd(String placement);

    void resetLoopCount();

    void resetCounts();

    void setListener(InterstitialAdListener listener);

    String getNetwork();

    String getPlacement();
}

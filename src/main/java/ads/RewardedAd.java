package ads;

/**
 * A rewarded ad of one network in the mediation list, with its show limits.
 */
public interface RewardedAd {
    boolean isLoaded();

    boolean isShowable();

    boolean isNearLimit();

    boolean isLimited();

    void showAd(String placement);

    void resetLoopCount();

    void resetCounts();

    void setListener(RewardedAdListener listener);

    String getNetwork();

    String getPlacement();
}

package ads;

/**
 * An ad of one network in the mediation list, with its show limits.
 */
public interface MediatedAd {
    boolean isLoaded();

    boolean isShowable();

    boolean isNearLimit();

    boolean isLimited();

    void showAd(String placement);

    void resetLoopCount();

    void resetCounts();

    String getNetwork();

    String getPlacement();
}

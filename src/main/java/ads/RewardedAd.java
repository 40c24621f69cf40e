package ads;

/**
 * A mediated rewarded ad.
 */
public interface RewardedAd extends MediatedAd {
    void setListener(RewardedAdListener listener);
}

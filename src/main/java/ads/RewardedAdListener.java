package ads;

/**
 * The events of a mediated rewarded ad.
 */
public interface RewardedAdListener {
    void onAdLoaded(RewardedAd ad);

    void onAdShown(RewardedAd ad);

    void onAdClicked(RewardedAd ad);

    void onAdClosed(RewardedAd ad);
}

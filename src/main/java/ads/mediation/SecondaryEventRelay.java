/*
 * Forwards rewarded ad events to whichever rewarded listener the owning AdManager holds when each
 * event arrives, skipping the event if that listener is null. Closed events also make the manager
 * reload rewarded videos.
 */
package ads.mediation;

import ads.RewardedAd;
import ads.RewardedAdListener;

class SecondaryEventRelay implements RewardedAdListener {
    final AdManager owner;

    SecondaryEventRelay(AdManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        if (owner.getRewardedListener() != null) {
            owner.getRewardedListener().onAdLoaded(ad);
        }
    }

    @Override
    public void onAdShown(RewardedAd ad) {
        if (owner.getRewardedListener() != null) {
            owner.getRewardedListener().onAdShown(ad);
        }
    }

    @Override
    public void onAdClicked(RewardedAd ad) {
        if (owner.getRewardedListener() != null) {
            owner.getRewardedListener().onAdClicked(ad);
        }
    }

    @Override
    public void onAdClosed(RewardedAd ad) {
        if (owner.getRewardedListener() != null) {
            owner.getRewardedListener().onAdClosed(ad);
        }

        // Runs after the listener call and even when no listener is set, so each closed ad leads
        // to a fresh load.
        owner.reloadRewardedVideos();
    }
}

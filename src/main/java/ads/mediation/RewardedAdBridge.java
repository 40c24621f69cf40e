/*
 * Forwards rewarded ad callbacks to the controller's rewardListener, skipping the call when that
 * listener is null. Shown and clicked events are also sent to the controller's reportAdEvent with
 * the ad's network and placement. The mapping crosses names: loaded calls onAdClicked, shown calls
 * onAdRewarded, and clicked calls onAdShow. Closing an ad also makes InterstitialManager record a
 * load time.
 */
package ads.mediation;

import ads.RewardedAd;
import ads.RewardedAdListener;
import ads2.InterstitialManager;
import strings.StringDecoder;

class RewardedAdBridge implements RewardedAdListener {
    final MediationController owner;

    RewardedAdBridge(MediationController owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        if (owner.rewardListener != null) {
            owner.rewardListener.onAdClicked(rewardedAd.getPlacement());
        }
    }

    @Override
    public void onAdShown(RewardedAd rewardedAd) {
        // The event is reported before the listener runs, so it is sent even when no listener is
        // set.
        owner.reportAdEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), rewardedAd.getNetwork(), rewardedAd.getPlacement());

        if (null != owner.rewardListener) {
            owner.rewardListener.onAdRewarded(rewardedAd.getPlacement());
        }
    }

    @Override
    public void onAdClicked(RewardedAd rewardedAd) {
        owner.reportAdEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), rewardedAd.getNetwork(), rewardedAd.getPlacement());

        if (null != owner.rewardListener) {
            owner.rewardListener.onAdShow(rewardedAd.getPlacement());
        }
    }

    @Override
    public void onAdClosed(RewardedAd rewardedAd) {
        if (owner.rewardListener != null) {
            owner.rewardListener.onAdClosed(rewardedAd.getPlacement());
        }
        // Runs after the listener, and whether or not a listener is set.
        InterstitialManager.getInstance().recordLoadTime();
    }
}

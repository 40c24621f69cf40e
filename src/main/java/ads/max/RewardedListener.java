/*
 * Relays rewarded-ad callbacks to the owner's listener when one is set. Display, hide, click and
 * reward are also logged through AdEvents after forwarding. Load results, display failure, video
 * start and video completion are only forwarded. Because forwarding comes first in every method,
 * an exception from the caller's listener skips the log call.
 */
package ads.max;

import strings.StringDecoder;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

class RewardedListener implements MaxRewardedAdListener {
    final RewardedAdWrapper owner;

    RewardedListener(RewardedAdWrapper owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        // owner.listener is read at callback time, so whichever listener was set last on the
        // shared wrapper receives the event.
        if (owner.listener != null) owner.listener.onAdLoaded(maxAd);
    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {
        if (owner.listener != null) owner.listener.onAdLoadFailed(s, maxError);
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        if (owner.listener != null) owner.listener.onAdDisplayed(maxAd);
        AdEvents.logAdEvent(StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""), maxAd);
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        if (owner.listener != null) owner.listener.onAdHidden(maxAd);
        AdEvents.logAdEvent(StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""), maxAd);
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        if (owner.listener != null) owner.listener.onAdClicked(maxAd);
        AdEvents.logAdEvent(StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""), maxAd);
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        if (owner.listener != null) owner.listener.onAdDisplayFailed(maxAd, maxError);
    }

    @Override
    public void onRewardedVideoStarted(MaxAd maxAd) {
        if (owner.listener != null) owner.listener.onRewardedVideoStarted(maxAd);
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd maxAd) {
        if (owner.listener != null) owner.listener.onRewardedVideoCompleted(maxAd);
    }

    @Override
    public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
        if (owner.listener != null) {
            owner.listener.onUserRewarded(maxAd, maxReward);
        }
        // The reward is logged even when no listener is set, using the same ad object that the
        // caller received.
        AdEvents.logAdEvent(StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""), maxAd);
    }
}

/*
 * Relays interstitial lifecycle events to MediationController, with its interstitialPending flag
 * deciding whether a shown or closed ad also counts as rewarded. While the flag is set, show and
 * close are each reported through reportAdEvent with the ad's network and placement. A close then
 * also grants the reward on rewardListener. interstitialListener receives show, close and click
 * whatever the flag, and show and close both refresh the controller's last-ad time.
 */
package ads.mediation;

import ads.InterstitialAd;
import ads.InterstitialAdListener;
import strings.StringDecoder;

// 内联类实现插页式广告回调
class FullscreenCallback implements InterstitialAdListener {
    final MediationController owner;
    
    FullscreenCallback(MediationController owner) {
        this.owner = owner;
    }
    
    @Override
    public void onAdClosed(InterstitialAd ad) {
        if (owner.interstitialPending) {
            owner.reportAdEvent(StringDecoder.decode(new byte[]{}, ""), 
                               StringDecoder.decode(new byte[]{}, ""), 
                               ad.getNetwork(), 
                               ad.getPlacement());
            // The reward is sent before the close event, so rewardListener sees onAdRewarded and
            // then onAdClosed for the same placement.
            if (owner.rewardListener != null) {
                owner.rewardListener.onAdRewarded(ad.getPlacement());
                owner.rewardListener.onAdClosed(ad.getPlacement());
            }
        }
        if (owner.interstitialListener != null) {
            owner.interstitialListener.onAdClosed(ad.getPlacement());
        }
        // Runs on every close, after both listeners, whether or not the flag was set.
        owner.updateLastAdTime();
    }

    @Override
    public void onAdShown(InterstitialAd ad) {
        if (owner.interstitialPending) {
            owner.reportAdEvent(StringDecoder.decode(new byte[]{}, ""), 
                               StringDecoder.decode(new byte[]{}, ""), 
                               ad.getNetwork(), 
                               ad.getPlacement());
        }
        if (owner.interstitialListener != null) {
            owner.interstitialListener.onAdShow(ad.getPlacement());
        }
        owner.updateLastAdTime();
    }

    @Override
    public void onAdClicked(InterstitialAd ad) {
        if (owner.interstitialListener != null) {
            owner.interstitialListener.onAdClicked(ad.getPlacement());
        }
    }
}

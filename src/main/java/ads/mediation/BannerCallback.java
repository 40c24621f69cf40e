/*
 * Forwards every ads2 ad event to the owning MediationController's bannerListener, passing the
 * placement through unchanged and doing nothing when that listener is null.
 */
package ads.mediation;

import ads2.AdEventListener;

// 内联类实现横幅广告回调
class BannerCallback implements AdEventListener {
    /**
     * Controller whose bannerListener is read anew on each event, so a listener set or replaced
     * after construction still receives later events.
     */
    final MediationController owner;
    
    BannerCallback(MediationController owner) {
        this.owner = owner;
    }
    
    @Override
    public void onAdShow(String placement) {
        if (owner.bannerListener != null) {
            owner.bannerListener.onAdShow(placement);
        }
    }

    @Override
    public void onAdClicked(String placement) {
        if (owner.bannerListener != null) {
            owner.bannerListener.onAdClicked(placement);
        }
    }

    @Override
    public void onAdLoaded(String placement) {
        if (owner.bannerListener != null) {
            owner.bannerListener.onAdLoaded(placement);
        }
    }

    @Override
    public void onAdClosed(String placement) {
        if (owner.bannerListener != null) {
            owner.bannerListener.onAdClosed(placement);
        }
    }

    @Override
    public void onAdLoadFailed(String placement) {
        if (owner.bannerListener != null) {
            owner.bannerListener.onAdLoadFailed(placement);
        }
    }

    /**
     * Rewarded events go to the banner listener in the same way as the other five events.
     */
    @Override
    public void onAdRewarded(String placement) {
        if (owner.bannerListener != null) {
            owner.bannerListener.onAdRewarded(placement);
        }
    }
}

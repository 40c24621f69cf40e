package ads.mediation;

import ads2.AdEventListener;

// 内联类实现横幅广告回调
class BannerCallback implements AdEventListener {
    final AdManager2 owner;
    
    BannerCallback(AdManager2 adManager) {
        owner = adManager;
    }
    
    @Override
    public void onAdShow(String placement) {
        if (owner.adListener != null) {
            owner.adListener.onAdShow(placement);
        }
    }

    @Override
    public void onAdClicked(String placement) {
        if (owner.adListener != null) {
            owner.adListener.onAdClicked(placement);
        }
    }

    @Override
    public void onAdLoaded(String placement) {
        if (owner.adListener != null) {
            owner.adListener.onAdLoaded(placement);
        }
    }

    @Override
    public void onAdClosed(String placement) {
        if (owner.adListener != null) {
            owner.adListener.onAdClosed(placement);
        }
    }

    @Override
    public void onAdLoadFailed(String placement) {
        if (owner.adListener != null) {
            owner.adListener.onAdLoadFailed(placement);
        }
    }

    @Override
    public void onAdRewarded(String placement) {
        if (owner.adListener != null) {
            owner.adListener.onAdRewarded(placement);
        }
    }
}

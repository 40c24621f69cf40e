/*
 * Forwards interstitial ad events to whichever interstitial listener the owning AdManager holds
 * when each event arrives, skipping the event if that listener is null. Loaded events also make
 * the manager reload interstitials.
 */
package ads.mediation;

import ads.InterstitialAd;
import ads.InterstitialAdListener;

class PrimaryEventRelay implements InterstitialAdListener {
    final AdManager owner;

    PrimaryEventRelay(AdManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        if (owner.getInterstitialListener() != null) {
            owner.getInterstitialListener().onAdLoaded(ad);
        }
        // Runs after the listener call and even when no listener is set, so every successful load
        // triggers a reload.
        owner.reloadInterstitials();
    }

    @Override
    public void onAdShown(InterstitialAd ad) {
        if (owner.getInterstitialListener() != null) {
            owner.getInterstitialListener().onAdShown(ad);
        }
    }

    @Override
    public void onAdClicked(InterstitialAd ad) {
        if (owner.getInterstitialListener() != null) {
            owner.getInterstitialListener().onAdClicked(ad);
        }
    }

    @Override
    public void onAdClosed(InterstitialAd ad) {
        if (owner.getInterstitialListener() != null) {
            owner.getInterstitialListener().onAdClosed(ad);
        }
    }
}

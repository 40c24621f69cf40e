/*
 * Relays interstitial ad events from AdManager, which gets this forwarder through
 * setInterstitialListener in init(Activity, ViewGroup), to the facade's interstitialAdListener.
 * The field is read when each event arrives, so a listener set after registration still gets later
 * events, and events are dropped while it is null.
 */
package com.appsflyer.independent;

import ads2.AdEventListener;

class InterstitialAdForwarder implements AdEventListener {
    final AppsFlyerLib appsFlyerLib;

    /**
     * Holds the shared facade, not a listener, so replacing interstitialAdListener needs no new
     * registration with AdManager.
     */
    InterstitialAdForwarder(AppsFlyerLib appsflyerlib) {
        appsFlyerLib = appsflyerlib;
    }

    @Override
    public void onAdClicked(String placementId) {
        if (appsFlyerLib.interstitialAdListener != null) {
            appsFlyerLib.interstitialAdListener.onAdClicked(placementId);
        }
    }

    @Override
    public void onAdClosed(String placementId) {
        if (appsFlyerLib.interstitialAdListener != null) {
            appsFlyerLib.interstitialAdListener.onAdClosed(placementId);
        }
    }

    @Override
    public void onAdLoadFailed(String placementId) {
        if (appsFlyerLib.interstitialAdListener != null) {
            appsFlyerLib.interstitialAdListener.onAdLoadFailed(placementId);
        }
    }

    @Override
    public void onAdLoaded(String placementId) {
        if (appsFlyerLib.interstitialAdListener != null) {
            appsFlyerLib.interstitialAdListener.onAdLoaded(placementId);
        }
    }

    @Override
    public void onAdRewarded(String placementId) {
        if (appsFlyerLib.interstitialAdListener != null) {
            appsFlyerLib.interstitialAdListener.onAdRewarded(placementId);
        }
    }

    @Override
    public void onAdShow(String placementId) {
        if (appsFlyerLib.interstitialAdListener != null) {
            appsFlyerLib.interstitialAdListener.onAdShow(placementId);
        }
    }
}

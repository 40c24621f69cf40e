/*
 * Relays banner ad events from AdManager, which gets this forwarder through setBannerListener in
 * init(Activity, ViewGroup), to the facade's bannerAdListener. Each callback reads the field when
 * the event arrives, so a listener set or replaced after registration still gets later events, and
 * events are dropped while the field is null.
 */
package com.appsflyer.independent;

import ads2.AdEventListener;

class BannerAdForwarder implements AdEventListener {
    final AppsFlyerLib appsFlyerLib;

    /**
     * Keeps the facade rather than the listener itself so the lookup stays live.
     */
    BannerAdForwarder(AppsFlyerLib appsflyerlib) {
        appsFlyerLib = appsflyerlib;
    }

    @Override
    public void onAdClicked(String placementId) {
        if (appsFlyerLib.bannerAdListener != null) {
            appsFlyerLib.bannerAdListener.onAdClicked(placementId);
        }
    }

    @Override
    public void onAdClosed(String placementId) {
        if (appsFlyerLib.bannerAdListener != null) {
            appsFlyerLib.bannerAdListener.onAdClosed(placementId);
        }
    }

    @Override
    public void onAdLoadFailed(String placementId) {
        if (appsFlyerLib.bannerAdListener != null) {
            appsFlyerLib.bannerAdListener.onAdLoadFailed(placementId);
        }
    }

    @Override
    public void onAdLoaded(String placementId) {
        if (appsFlyerLib.bannerAdListener != null) {
            appsFlyerLib.bannerAdListener.onAdLoaded(placementId);
        }
    }

    @Override
    public void onAdRewarded(String placementId) {
        if (appsFlyerLib.bannerAdListener != null) {
            appsFlyerLib.bannerAdListener.onAdRewarded(placementId);
        }
    }

    @Override
    public void onAdShow(String placementId) {
        if (appsFlyerLib.bannerAdListener != null) {
            appsFlyerLib.bannerAdListener.onAdShow(placementId);
        }
    }
}

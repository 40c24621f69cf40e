package com.appsflyer.independent;

import ads2.AdEventListener;

class BannerAdForwarder implements AdEventListener {
    final AppsFlyerLib appsFlyerLib;

    BannerAdForwarder(AppsFlyerLib appsflyerlib) {
        appsFlyerLib = appsflyerlib;
    }

    @Override
    public void onAdClicked(String s) {
        if (appsFlyerLib.bannerAdListener != null) {
            appsFlyerLib.bannerAdListener.onAdClicked(s);
        }
    }

    @Override
    public void onAdClosed(String s) {
        if (appsFlyerLib.bannerAdListener != null) {
            appsFlyerLib.bannerAdListener.onAdClosed(s);
        }
    }

    @Override
    public void onAdLoadFailed(String s) {
        if (appsFlyerLib.bannerAdListener != null) {
            appsFlyerLib.bannerAdListener.onAdLoadFailed(s);
        }
    }

    @Override
    public void onAdLoaded(String s) {
        if (appsFlyerLib.bannerAdListener != null) {
            appsFlyerLib.bannerAdListener.onAdLoaded(s);
        }
    }

    @Override
    public void onAdRewarded(String s) {
        if (appsFlyerLib.bannerAdListener != null) {
            appsFlyerLib.bannerAdListener.onAdRewarded(s);
        }
    }

    @Override
    public void onAdShow(String s) {
        if (appsFlyerLib.bannerAdListener != null) {
            appsFlyerLib.bannerAdListener.onAdShow(s);
        }
    }
}

package com.appsflyer.independent;

import ads2.AdEventListener;

class InterstitialAdForwarder implements AdEventListener {
    final AppsFlyerLib appsFlyerLib;

    InterstitialAdForwarder(AppsFlyerLib appsflyerlib) {
        appsFlyerLib = appsflyerlib;
    }

    @Override
    public void onAdClicked(String s) {
        if (appsFlyerLib.interstitialAdListener != null) {
            appsFlyerLib.interstitialAdListener.onAdClicked(s);
        }
    }

    @Override
    public void onAdClosed(String s) {
        if (appsFlyerLib.interstitialAdListener != null) {
            appsFlyerLib.interstitialAdListener.onAdClosed(s);
        }
    }

    @Override
    public void onAdLoadFailed(String s) {
        if (appsFlyerLib.interstitialAdListener != null) {
            appsFlyerLib.interstitialAdListener.onAdLoadFailed(s);
        }
    }

    @Override
    public void onAdLoaded(String s) {
        if (appsFlyerLib.interstitialAdListener != null) {
            appsFlyerLib.interstitialAdListener.onAdLoaded(s);
        }
    }

    @Override
    public void onAdRewarded(String s) {
        if (appsFlyerLib.interstitialAdListener != null) {
            appsFlyerLib.interstitialAdListener.onAdRewarded(s);
        }
    }

    @Override
    public void onAdShow(String s) {
        if (appsFlyerLib.interstitialAdListener != null) {
            appsFlyerLib.interstitialAdListener.onAdShow(s);
        }
    }
}

package com.appsflyer.independent;

import ads.mediation.DailyCallLimiter;
import ads2.AdEventListener;

class VideoAdForwarder implements AdEventListener {
    final AppsFlyerLib appsFlyerLib;

    VideoAdForwarder(AppsFlyerLib appsflyerlib) {
        appsFlyerLib = appsflyerlib;
    }

    @Override
    public void onAdClicked(String s) {
        if (appsFlyerLib.videoAdListener != null) {
            appsFlyerLib.videoAdListener.onAdClicked(s);
        }
    }

    @Override
    public void onAdClosed(String s) {
        if (appsFlyerLib.videoAdListener != null) {
            appsFlyerLib.videoAdListener.onAdClosed(s);
        }
    }

    @Override
    public void onAdLoadFailed(String s) {
        if (appsFlyerLib.videoAdListener != null) {
            appsFlyerLib.videoAdListener.onAdLoadFailed(s);
        }
    }

    @Override
    public void onAdLoaded(String s) {
        if (appsFlyerLib.videoAdListener != null) {
            appsFlyerLib.videoAdListener.onAdLoaded(s);
        }
    }

    @Override
    public void onAdRewarded(String s) {
        if (appsFlyerLib.videoAdListener != null) {
            appsFlyerLib.videoAdListener.onAdRewarded(s);
        }
    }

    @Override
    public void onAdShow(String s) {
        DailyCallLimiter.getInstance().recordCall();
        if (appsFlyerLib.videoAdListener != null) {
            appsFlyerLib.videoAdListener.onAdShow(s);
        }
    }
}

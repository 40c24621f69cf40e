package com.appsflyer.independent;

import events.AdEventListener;

class IconAdForwarder implements AdEventListener {
    final AppsFlyerLib appsFlyerLib;

    IconAdForwarder(AppsFlyerLib appsflyerlib) {
        appsFlyerLib = appsflyerlib;
    }

    @Override
    public void onAdImpression(String s) {
        if (appsFlyerLib.iconAdListener != null) {
            appsFlyerLib.iconAdListener.onAdShow(s);
        }
    }

    @Override
    public void onAdDismiss(String s) {
        if (appsFlyerLib.iconAdListener != null) {
            appsFlyerLib.iconAdListener.onAdClosed(s);
        }
    }

    @Override
    public void onAdClick(String s) {
        if (appsFlyerLib.iconAdListener != null) {
            appsFlyerLib.iconAdListener.onAdClicked(s);
        }
    }

    @Override
    public void onAdReward(String s) {
        if (appsFlyerLib.iconAdListener != null) {
            appsFlyerLib.iconAdListener.onAdRewarded(s);
        }
    }
}

package com.appsflyer.independent;

import iconads.AdEventListener;

class IconAdForwarder implements AdEventListener {
    final AppsFlyerLib appsFlyerLib;

    IconAdForwarder(AppsFlyerLib appsflyerlib) {
        appsFlyerLib = appsflyerlib;
    }

    @Override
    public void onShow(String s) {
        if (appsFlyerLib.iconAdListener != null) {
            appsFlyerLib.iconAdListener.onAdShow(s);
        }
    }

    @Override
    public void onLoaded(String s) {
        if (appsFlyerLib.iconAdListener != null) {
            appsFlyerLib.iconAdListener.onAdLoaded(s);
        }
    }

    @Override
    public void onClicked(String s) {
        if (appsFlyerLib.iconAdListener != null) {
            appsFlyerLib.iconAdListener.onAdClicked(s);
        }
    }

    @Override
    public void onRewarded(String s) {
        if (appsFlyerLib.iconAdListener != null) {
            appsFlyerLib.iconAdListener.onAdRewarded(s);
        }
    }
}

/*
 * Adapts events.AdEventListener callbacks, registered through setNewYearListener in init(Activity,
 * ViewGroup), onto the facade's iconAdListener: impression becomes onAdShow, dismiss onAdClosed,
 * click onAdClicked and reward onAdRewarded. This adapter has no load or load-failure callbacks to
 * pass on, and each event is dropped while the listener is null.
 */
package com.appsflyer.independent;

import events.AdEventListener;

class IconAdForwarder implements AdEventListener {
    final AppsFlyerLib appsFlyerLib;

    IconAdForwarder(AppsFlyerLib appsflyerlib) {
        appsFlyerLib = appsflyerlib;
    }

    @Override
    public void onAdImpression(String placementId) {
        if (appsFlyerLib.iconAdListener != null) {
            appsFlyerLib.iconAdListener.onAdShow(placementId);
        }
    }

    @Override
    public void onAdDismiss(String placementId) {
        if (appsFlyerLib.iconAdListener != null) {
            appsFlyerLib.iconAdListener.onAdClosed(placementId);
        }
    }

    @Override
    public void onAdClick(String placementId) {
        if (appsFlyerLib.iconAdListener != null) {
            appsFlyerLib.iconAdListener.onAdClicked(placementId);
        }
    }

    @Override
    public void onAdReward(String placementId) {
        if (appsFlyerLib.iconAdListener != null) {
            appsFlyerLib.iconAdListener.onAdRewarded(placementId);
        }
    }
}

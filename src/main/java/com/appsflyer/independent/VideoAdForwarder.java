/*
 * Relays rewarded video events, registered by setRewardListener in init(Activity, ViewGroup), to
 * the facade's videoAdListener, which is read at event time and skipped while null.
 */
package com.appsflyer.independent;

import ads.mediation.DailyCallLimiter;
import ads2.AdEventListener;

class VideoAdForwarder implements AdEventListener {
    final AppsFlyerLib appsFlyerLib;

    VideoAdForwarder(AppsFlyerLib appsflyerlib) {
        appsFlyerLib = appsflyerlib;
    }

    @Override
    public void onAdClicked(String placementId) {
        if (appsFlyerLib.videoAdListener != null) {
            appsFlyerLib.videoAdListener.onAdClicked(placementId);
        }
    }

    @Override
    public void onAdClosed(String placementId) {
        if (appsFlyerLib.videoAdListener != null) {
            appsFlyerLib.videoAdListener.onAdClosed(placementId);
        }
    }

    @Override
    public void onAdLoadFailed(String placementId) {
        if (appsFlyerLib.videoAdListener != null) {
            appsFlyerLib.videoAdListener.onAdLoadFailed(placementId);
        }
    }

    @Override
    public void onAdLoaded(String placementId) {
        if (appsFlyerLib.videoAdListener != null) {
            appsFlyerLib.videoAdListener.onAdLoaded(placementId);
        }
    }

    @Override
    public void onAdRewarded(String placementId) {
        if (appsFlyerLib.videoAdListener != null) {
            appsFlyerLib.videoAdListener.onAdRewarded(placementId);
        }
    }

    @Override
    public void onAdShow(String placementId) {
        // Every show is counted by DailyCallLimiter before the listener check, so shows are
        // counted even when no video listener is set.
        DailyCallLimiter.getInstance().recordCall();
        if (appsFlyerLib.videoAdListener != null) {
            appsFlyerLib.videoAdListener.onAdShow(placementId);
        }
    }
}

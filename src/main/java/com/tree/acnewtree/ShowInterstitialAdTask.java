/*
 * Keeps a placement ID so that calling AnalyticsBridge.showInterstitialAd with it can be deferred
 * and run later as a Runnable.
 */
package com.tree.acnewtree;

import analytics.AnalyticsBridge;

class ShowInterstitialAdTask implements Runnable {
    final UnityPlayerActivity activity;
    final String placementId;

    ShowInterstitialAdTask(UnityPlayerActivity activity, String placementId) {
        this.activity = activity;
        this.placementId = placementId;
    }

    @Override
    public void run() {
        AnalyticsBridge.getInstance().showInterstitialAd(this.placementId);
    }
}

/*
 * Keeps a placement ID so that calling AnalyticsBridge.flatAdsHideIconAd with it can be deferred
 * and run later as a Runnable.
 */
package com.tree.acnewtree;

import analytics.AnalyticsBridge;

class FlatAdsHideIconAdTask implements Runnable {
    final UnityPlayerActivity activity;
    final String placementId;

    FlatAdsHideIconAdTask(UnityPlayerActivity activity, String placementId) {
        this.activity = activity;
        this.placementId = placementId;
    }

    @Override
    public void run() {
        AnalyticsBridge.getInstance().flatAdsHideIconAd(this.placementId);
    }
}

/*
 * Keeps a placement ID so that calling AnalyticsBridge.adFlyHideIconAd with it can be deferred and
 * run later as a Runnable.
 */
package com.tree.acnewtree;

import analytics.AnalyticsBridge;

class FlyHideIconAdTask implements Runnable {
    final UnityPlayerActivity activity;
    final String placementId;

    FlyHideIconAdTask(UnityPlayerActivity activity, String placementId) {
        this.activity = activity;
        this.placementId = placementId;
    }

    @Override
    public void run() {
        AnalyticsBridge.getInstance().adFlyHideIconAd(this.placementId);
    }
}

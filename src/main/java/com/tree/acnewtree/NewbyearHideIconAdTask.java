/*
 * Keeps a placement ID so that calling AnalyticsBridge.newbyearHideIconAd with it can be deferred
 * and run later as a Runnable.
 */
package com.tree.acnewtree;

import analytics.AnalyticsBridge;

class NewbyearHideIconAdTask implements Runnable {
    final UnityPlayerActivity activity;
    final String placementId;

    NewbyearHideIconAdTask(UnityPlayerActivity activity, String placementId) {
        this.activity = activity;
        this.placementId = placementId;
    }

    @Override
    public void run() {
        AnalyticsBridge.getInstance().newbyearHideIconAd(this.placementId);
    }
}

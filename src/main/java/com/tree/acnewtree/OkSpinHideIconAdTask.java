/*
 * Keeps a placement ID so that calling AnalyticsBridge.okSpinHideIconAd with it can be deferred
 * and run later as a Runnable.
 */
package com.tree.acnewtree;

import analytics.AnalyticsBridge;

class OkSpinHideIconAdTask implements Runnable {
    final UnityPlayerActivity activity;
    final String placementId;

    OkSpinHideIconAdTask(UnityPlayerActivity activity, String placementId) {
        this.activity = activity;
        this.placementId = placementId;
    }

    @Override
    public void run() {
        AnalyticsBridge.getInstance().okSpinHideIconAd(this.placementId);
    }
}

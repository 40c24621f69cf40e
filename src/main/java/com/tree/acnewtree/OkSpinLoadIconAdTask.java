/*
 * Keeps a placement ID so that calling AnalyticsBridge.okSpinLoadIconAd with it can be deferred
 * and run later as a Runnable.
 */
package com.tree.acnewtree;

import analytics.AnalyticsBridge;

class OkSpinLoadIconAdTask implements Runnable {
    final UnityPlayerActivity activity;
    final String placementId;

    OkSpinLoadIconAdTask(UnityPlayerActivity activity, String placementId) {
        this.activity = activity;
        this.placementId = placementId;
    }

    @Override
    public void run() {
        AnalyticsBridge.getInstance().okSpinLoadIconAd(this.placementId);
    }
}

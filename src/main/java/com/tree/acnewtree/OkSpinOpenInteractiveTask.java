/*
 * Keeps a placement ID so that calling AnalyticsBridge.okSpinOpenInteractive with it can be
 * deferred and run later as a Runnable.
 */
package com.tree.acnewtree;

import analytics.AnalyticsBridge;

class OkSpinOpenInteractiveTask implements Runnable {
    final UnityPlayerActivity activity;
    final String placementId;

    OkSpinOpenInteractiveTask(UnityPlayerActivity activity, String placementId) {
        this.activity = activity;
        this.placementId = placementId;
    }

    @Override
    public void run() {
        AnalyticsBridge.getInstance().okSpinOpenInteractive(this.placementId);
    }
}

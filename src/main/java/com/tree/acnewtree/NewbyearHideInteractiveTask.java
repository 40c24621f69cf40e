/*
 * Keeps a placement ID so that calling AnalyticsBridge.newbyearHideInteractive with it can be
 * deferred and run later as a Runnable.
 */
package com.tree.acnewtree;

import analytics.AnalyticsBridge;

class NewbyearHideInteractiveTask implements Runnable {
    final UnityPlayerActivity activity;
    final String placementId;

    NewbyearHideInteractiveTask(UnityPlayerActivity activity, String placementId) {
        this.activity = activity;
        this.placementId = placementId;
    }

    @Override
    public void run() {
        AnalyticsBridge.getInstance().newbyearHideInteractive(this.placementId);
    }
}

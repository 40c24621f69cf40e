/*
 * Keeps a placement ID so that calling AnalyticsBridge.newbyearOpenInteractive with it can be
 * deferred and run later as a Runnable.
 */
package com.tree.acnewtree;

import analytics.AnalyticsBridge;

class NewbyearOpenInteractiveTask implements Runnable {
    final UnityPlayerActivity activity;
    final String placementId;

    NewbyearOpenInteractiveTask(UnityPlayerActivity activity, String placementId) {
        this.activity = activity;
        this.placementId = placementId;
    }

    @Override
    public void run() {
        AnalyticsBridge.getInstance().newbyearOpenInteractive(this.placementId);
    }
}

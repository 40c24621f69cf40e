/*
 * Defers a call to AnalyticsBridge.hideBannerAd until run; apart from the activity, the task holds
 * no state.
 */
package com.tree.acnewtree;

import analytics.AnalyticsBridge;

class HideBannerAdTask implements Runnable {
    final UnityPlayerActivity activity;

    HideBannerAdTask(UnityPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AnalyticsBridge.getInstance().hideBannerAd();
    }
}

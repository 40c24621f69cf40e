/*
 * Defers a call to AnalyticsBridge.showBanner until run; apart from the activity, the task holds
 * no state.
 */
package com.tree.acnewtree;

import analytics.AnalyticsBridge;

class ShowBannerTask implements Runnable {
    final UnityPlayerActivity activity;

    ShowBannerTask(UnityPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AnalyticsBridge.getInstance().showBanner();
    }
}

/*
 * Captures a placement ID and an icon's width, height, left and top at construction. When run, it
 * passes them unchanged and in that order to AnalyticsBridge.okSpinShowIconAd, so the ad uses the
 * values fixed when the task was built.
 */
package com.tree.acnewtree;

import analytics.AnalyticsBridge;

class OkSpinShowIconAdTask implements Runnable {
    final UnityPlayerActivity activity;
    final String placementId;
    final int width;
    final int height;
    final int left;
    final int top;

    OkSpinShowIconAdTask(UnityPlayerActivity activity, String placementId, int width, int height, int left, int top) {
        this.activity = activity;
        this.placementId = placementId;
        this.width = width;
        this.height = height;
        this.left = left;
        this.top = top;
    }

    @Override
    public void run() {
        AnalyticsBridge.getInstance().okSpinShowIconAd(this.placementId, this.width, this.height, this.left, this.top);
    }
}

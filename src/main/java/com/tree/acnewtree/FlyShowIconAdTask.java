/*
 * Captures a placement ID, width, height, left, top and an animated flag in final fields at
 * construction. When run, it forwards all six unchanged and in that order to
 * AnalyticsBridge.adFlyShowIconAd, so later changes on the caller's side do not affect the call.
 */
package com.tree.acnewtree;

import analytics.AnalyticsBridge;

class FlyShowIconAdTask implements Runnable {
    final UnityPlayerActivity activity;
    final String placementId;
    final int width;
    final int height;
    final int left;
    final int top;
    final boolean animated;

    FlyShowIconAdTask(UnityPlayerActivity activity, String placementId, int width, int height, int left, int top, boolean animated) {
        this.activity = activity;
        this.placementId = placementId;
        this.width = width;
        this.height = height;
        this.left = left;
        this.top = top;
        this.animated = animated;
    }

    @Override
    public void run() {
        AnalyticsBridge.getInstance().adFlyShowIconAd(this.placementId, this.width, this.height, this.left, this.top, this.animated);
    }
}

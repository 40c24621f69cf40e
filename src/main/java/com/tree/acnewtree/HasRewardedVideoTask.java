/*
 * Runnable that, when run, asks the AnalyticsBridge singleton whether a rewarded video is
 * available for the placement captured at construction.
 */
package com.tree.acnewtree;

import analytics.AnalyticsBridge;

class HasRewardedVideoTask implements Runnable {
     final UnityPlayerActivity activity;
     final String placement;

     HasRewardedVideoTask(UnityPlayerActivity activity, String placement) {
          this.activity = activity;
          this.placement = placement;
     }

     public void run() {
          AnalyticsBridge.getInstance().hasRewardedVideo(this.placement);
     }
}

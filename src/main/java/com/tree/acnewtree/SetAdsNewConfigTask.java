/*
 * Holds a configuration string and hands it unchanged to AnalyticsBridge.setAdsNewConfig when run,
 * leaving all parsing to the bridge.
 */
package com.tree.acnewtree;

import analytics.AnalyticsBridge;

class SetAdsNewConfigTask implements Runnable {
    final UnityPlayerActivity activity;
    final String newConfig;

    SetAdsNewConfigTask(UnityPlayerActivity activity, String newConfig) {
        this.activity = activity;
        this.newConfig = newConfig;
    }

    @Override
    public void run() {
        AnalyticsBridge.getInstance().setAdsNewConfig(this.newConfig);
    }
}

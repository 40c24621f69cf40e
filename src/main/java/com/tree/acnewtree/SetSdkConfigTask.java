/*
 * Holds a configuration JSON string and hands it unchanged to AnalyticsBridge.setSdkConfig when
 * run, leaving all parsing to the bridge.
 */
package com.tree.acnewtree;

import analytics.AnalyticsBridge;

class SetSdkConfigTask implements Runnable {
    final UnityPlayerActivity activity;
    final String configJson;

    SetSdkConfigTask(UnityPlayerActivity activity, String configJson) {
        this.activity = activity;
        this.configJson = configJson;
    }

    @Override
    public void run() {
        AnalyticsBridge.getInstance().setSdkConfig(this.configJson);
    }
}

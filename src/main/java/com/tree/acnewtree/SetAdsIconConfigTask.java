/*
 * Holds a configuration JSON string and hands it unparsed to AnalyticsBridge.setAdsIconConfig when
 * run, so the bridge does any parsing.
 */
package com.tree.acnewtree;

import analytics.AnalyticsBridge;

class SetAdsIconConfigTask implements Runnable {
    final UnityPlayerActivity activity;
    final String configJson;

    SetAdsIconConfigTask(UnityPlayerActivity activity, String configJson) {
        this.activity = activity;
        this.configJson = configJson;
    }

    @Override
    public void run() {
        AnalyticsBridge.getInstance().setAdsIconConfig(this.configJson);
    }
}

/*
 * Holds a configuration JSON string and hands it unparsed to AnalyticsBridge.setAdsNewbyearConfig
 * when run, so the bridge does any parsing.
 */
package com.tree.acnewtree;

import analytics.AnalyticsBridge;

class SetAdsNewbyearConfigTask implements Runnable {
    final UnityPlayerActivity activity;
    final String configJson;

    SetAdsNewbyearConfigTask(UnityPlayerActivity activity, String configJson) {
        this.activity = activity;
        this.configJson = configJson;
    }

    @Override
    public void run() {
        AnalyticsBridge.getInstance().setAdsNewbyearConfig(this.configJson);
    }
}

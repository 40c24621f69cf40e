/*
 * Holds a configuration JSON string and hands it unparsed to
 * AnalyticsBridge.setAdsInterstitialConfig when run, so the bridge does any parsing.
 */
package com.tree.acnewtree;

import analytics.AnalyticsBridge;

class SetAdsInterstitialConfigTask implements Runnable {
    final UnityPlayerActivity activity;
    final String configJson;

    SetAdsInterstitialConfigTask(UnityPlayerActivity activity, String configJson) {
        this.activity = activity;
        this.configJson = configJson;
    }

    @Override
    public void run() {
        AnalyticsBridge.getInstance().setAdsInterstitialConfig(this.configJson);
    }
}

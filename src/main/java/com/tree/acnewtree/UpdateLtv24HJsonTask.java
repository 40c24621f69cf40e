/*
 * Forwards the JSON string fixed at construction to AnalyticsBridge.onUpdateLtv24HJson when run,
 * without parsing or checking it.
 */
package com.tree.acnewtree;

import analytics.AnalyticsBridge;

class UpdateLtv24HJsonTask implements Runnable {
    final UnityPlayerActivity activity;
    final String configJson;

    UpdateLtv24HJsonTask(UnityPlayerActivity activity, String configJson) {
        this.activity = activity;
        this.configJson = configJson;
    }

    @Override
    public void run() {
        AnalyticsBridge.getInstance().onUpdateLtv24HJson(this.configJson);
    }
}

/*
 * Holds a configuration JSON string and a user ID, then passes both unchanged, config first, to
 * AnalyticsBridge.setNetOptConfig when run.
 */
package com.tree.acnewtree;

import analytics.AnalyticsBridge;

class SetNetOptConfigTask implements Runnable {
    final UnityPlayerActivity activity;
    final String configJson;
    final String uid;

    SetNetOptConfigTask(UnityPlayerActivity activity, String configJson, String uid) {
        this.activity = activity;
        this.configJson = configJson;
        this.uid = uid;
    }

    @Override
    public void run() {
        AnalyticsBridge.getInstance().setNetOptConfig(this.configJson, this.uid);
    }
}

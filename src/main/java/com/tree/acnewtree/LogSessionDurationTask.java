/*
 * Holds an input code and, when run, passes it to AnalyticsBridge.logSessionDuration; nothing is
 * timed here, only the code is forwarded.
 */
package com.tree.acnewtree;

import analytics.AnalyticsBridge;

class LogSessionDurationTask implements Runnable {
    final UnityPlayerActivity activity;
    final String inputCode;

    LogSessionDurationTask(UnityPlayerActivity activity, String inputCode) {
        this.activity = activity;
        this.inputCode = inputCode;
    }

    @Override
    public void run() {
        AnalyticsBridge.getInstance().logSessionDuration(this.inputCode);
    }
}

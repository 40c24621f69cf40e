/*
 * Captures a source key and a referrer string, then forwards both, in that order, to
 * ReportHelper.reportReferrer when run.
 */
package com.tree.acnewtree;

class ReferrerTask implements Runnable {
    final UnityPlayerActivity activity;
    final String sourceKey;
    final String referrer;

    ReferrerTask(UnityPlayerActivity activity, String sourceKey, String referrer) {
        this.activity = activity;
        this.sourceKey = sourceKey;
        this.referrer = referrer;
    }

    @Override
    public void run() {
        ReportHelper.reportReferrer(this.sourceKey, this.referrer);
    }
}

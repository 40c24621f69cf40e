/*
 * Reads the activity's package name when run and reports it through
 * ReportHelper.reportPackageName, exactly as ReportPackageNameTask does.
 */
package com.tree.acnewtree;

class ReportPackageNameRetryTask implements Runnable {
    final UnityPlayerActivity activity;

    ReportPackageNameRetryTask(UnityPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ReportHelper.reportPackageName(this.activity.getPackageName());
    }
}

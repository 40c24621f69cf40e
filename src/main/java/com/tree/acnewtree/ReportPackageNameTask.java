/*
 * Reads the package name from the activity when run, not at construction, and passes it to
 * ReportHelper.reportPackageName.
 */
package com.tree.acnewtree;

class ReportPackageNameTask implements Runnable {
    final UnityPlayerActivity activity;

    ReportPackageNameTask(UnityPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ReportHelper.reportPackageName(this.activity.getPackageName());
    }
}

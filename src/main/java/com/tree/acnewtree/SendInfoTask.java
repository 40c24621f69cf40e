/*
 * Forwards the info string fixed at construction to ReportHelper.sendInfo when the Runnable is
 * run.
 */
package com.tree.acnewtree;

class SendInfoTask implements Runnable {
    final UnityPlayerActivity activity;
    final String info;

    SendInfoTask(UnityPlayerActivity activity, String info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void run() {
        ReportHelper.sendInfo(this.info);
    }
}

/*
 * Starts the AdsManager singleton when run; the stored activity is not passed to it.
 */
package com.tree.acnewtree;

class StartAdsTask implements Runnable {
    final UnityPlayerActivity activity;

    StartAdsTask(UnityPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdsManager.getInstance().start();
    }
}

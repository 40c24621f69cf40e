/*
 * Records one analytics event through EventTracker for the activity and then starts AdsManager,
 * always in that order.
 */
package com.tree.acnewtree;

import strings.StringDecoder;

import app.common.EventTracker;

class LogEventAndStartAdsTask implements Runnable {
    final UnityPlayerActivity activity;

    LogEventAndStartAdsTask(UnityPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        EventTracker.onEvent(this.activity, StringDecoder.decode(new byte[]{}, ""));
        AdsManager.getInstance().start();
    }
}

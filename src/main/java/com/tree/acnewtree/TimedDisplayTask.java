/*
 * Passes the activity, a duration in milliseconds and a mode value to DelayedDisplay.show when
 * run, leaving their meaning to that method.
 */
package com.tree.acnewtree;

import common.DelayedDisplay;

class TimedDisplayTask implements Runnable {
    final UnityPlayerActivity activity;
    final long milliseconds;
    final int mode;

    TimedDisplayTask(UnityPlayerActivity activity, long milliseconds, int mode) {
        this.activity = activity;
        this.milliseconds = milliseconds;
        this.mode = mode;
    }

    @Override
    public void run() {
        DelayedDisplay.show(this.activity, this.milliseconds, this.mode);
    }
}

package com.tree.acnewtree;

// Waits for the advertising ID fetch, retrying every 200 ms and giving up after 10 tries.
class IdfaWaitRetryTask implements Runnable {
    final AppActivity activity;

    IdfaWaitRetryTask(AppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!App.isfetchedIDFA) {
            this.activity.retryCount++;
            if (this.activity.retryCount < 10) {
                this.activity.handler.postDelayed(this.activity.runnable, 200);
            } else {
                this.activity.continueLaunch();
            }
        } else {
            this.activity.continueLaunch();
        }
    }
}

/*
 * Handles messages on the looper it is given, calling flushPending on its EventUploader when what
 * is 1 and ignoring every other code.
 */
package app.analytics;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class SchedulerHandler extends Handler {

    final EventUploader scheduler;

    SchedulerHandler(EventUploader scheduler, Looper looper) {
        super(looper);
        this.scheduler = scheduler;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 1) {
            this.scheduler.flushPending();
        }
    }
}

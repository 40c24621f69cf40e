/*
 * Calls the tracker's flushPending on the given looper's thread for each message whose what is 1;
 * other messages get only the base handling.
 */
package app.analytics;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class TrackerFlushHandler extends Handler {
    final TrackerImpl tracker;

    TrackerFlushHandler(TrackerImpl tracker, Looper looper) {
        super(looper);
        this.tracker = tracker;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // 刷新
        if (msg.what == 1) {
            tracker.flushPending();
        }
    }
}

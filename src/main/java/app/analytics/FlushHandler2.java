package app.analytics;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class FlushHandler2 extends Handler {
    final TrackerImpl tracker;

    FlushHandler2(TrackerImpl t, Looper looper) {
        super(looper);
        tracker = t;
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

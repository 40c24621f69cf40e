/*
 * Runs on the looper it is given and turns each message whose what is 1 into a flush on its
 * reporter; other codes are ignored.
 */
package app.analytics;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class FlushHandler extends Handler {
    final EventReporter reporter;

    FlushHandler(EventReporter reporter, Looper looper) {
        super(looper);
        this.reporter = reporter;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            this.reporter.flush();
        }
    }
}

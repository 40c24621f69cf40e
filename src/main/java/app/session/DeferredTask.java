/*
 * Runnable that makes the SessionTracker report activity, but only if pendingReport is still set
 * at the moment it runs.
 */
package app.session;

class DeferredTask implements Runnable {
    final SessionTracker tracker;
    DeferredTask(SessionTracker _this) {
        this.tracker = _this;
    }

    @Override
    public void run() {
        if (!tracker.pendingReport) {
            return;
        }
        tracker.reportActivity();
    }
}

/*
 * When run, asks the tracker to flush and then schedules the next timer run.
 */
package app.analytics;

class PeriodicFlushTask implements Runnable {
    final TrackerImpl tracker;

    PeriodicFlushTask(TrackerImpl t) {
        tracker = t;
    }

    @Override
    public void run() {
        tracker.requestFlush();
        tracker.scheduleFlushTimer();
    }
}

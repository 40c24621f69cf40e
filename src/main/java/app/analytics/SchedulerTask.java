/*
 * Each run calls requestFlush and then scheduleFlushTimer on its EventUploader, in that order.
 */
package app.analytics;

class SchedulerTask implements Runnable {

    final EventUploader scheduler;

    SchedulerTask(EventUploader eventUploader) {
        scheduler = eventUploader;
    }

    @Override
    public void run() {
        scheduler.requestFlush();
        scheduler.scheduleFlushTimer();
    }
}

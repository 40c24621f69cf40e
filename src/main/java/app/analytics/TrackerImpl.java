package app.analytics;

/**
 * The tracker for the default uid: the queue, flush and timer of {@link EventUploader};
 * connect() registers again with the stored settings.
 */
class TrackerImpl extends EventUploader {

    void connect() {
        reloadSettings();
    }
}

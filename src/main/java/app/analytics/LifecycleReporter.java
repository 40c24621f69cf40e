/*
 * Declares the operations a reporter offers: starting, queueing events, flushing, pause and
 * resume, enabling, clearing, new sessions and reloading settings.
 */
package app.analytics;

import app.events.BaseEvent;

public interface LifecycleReporter {
    void start();

    void enqueue(String eventType, BaseEvent event, boolean visibleInView);

    void flush();

    void onPause();

    void onResume();

    void setEnabled(boolean isEnabled);

    void clear();

    void newSession();

    void reloadSettings();

}

package app.analytics;

import event.BaseEvent;

public interface LifecycleReporter {
    void start();

    void enqueue(String eventType, BaseEvent event, boolean visibleInView);

    void flush();

    void onPause();

    void onResume();

    void setEnabled(boolean isEnabled);

    void clear();

}

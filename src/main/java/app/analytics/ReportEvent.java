/*
 * Wraps one queued event with its name and payload, a version taken from
 * AppUtils.currentTimeSeconds at construction, and a message id.
 */
package app.analytics;

import app.events.BaseEvent;
import app.util.AppUtils;

class ReportEvent {

    private int version = AppUtils.currentTimeSeconds();
    private String eventName;
    private BaseEvent payload;
    /**
     * 0 means unassigned; buildPayload numbers such events, and upload may reset them to 0 before
     * requeueing them.
     */
    private long msgId = 0;
    private int retryCount = 0;

    ReportEvent(String eventName, BaseEvent payload) {
        this.eventName = eventName;
        this.payload = payload;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    BaseEvent getPayload() {
        return payload;
    }

    String getEventName() {
        return eventName;
    }

    void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public int getRetryCount() {
        return retryCount;
    }

    long getMsgId() {
        return msgId;
    }

    int getVersion() {
        return version;
    }
}

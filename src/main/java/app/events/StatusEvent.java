package app.events;

/** A user status and its value. */
public class StatusEvent extends BaseEvent {

    public StatusEvent(String event, String status) {
        put("event", event).put("status", status);
    }
}

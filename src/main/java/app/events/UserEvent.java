package app.events;

/** A user event and its value. */
public class UserEvent extends BaseEvent {

    public UserEvent(String event, int value) {
        put("event", event).put("value", value);
    }
}

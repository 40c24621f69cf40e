package app.events;

/** A user event and its category. */
public class PairEvent extends BaseEvent {

    public PairEvent(String event, String category) {
        put("event", event).put("category", category);
    }
}

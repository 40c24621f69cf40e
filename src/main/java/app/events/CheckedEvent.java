package app.events;

/** A named event whose JSON text passed the rule check. */
public class CheckedEvent extends BaseEvent {

    public CheckedEvent(String name, String json) {
        put("name", name).put("data", json);
    }
}

package app.events;

import org.json.JSONObject;

/** A named event with its JSON data. */
public class NormalEvent extends BaseEvent {

    public NormalEvent(String name, JSONObject data) {
        put("name", name).put("data", data);
    }
}

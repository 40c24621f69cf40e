package app.events;

import java.util.Map;

import org.json.JSONObject;

/** A named event with its parameters, if any. */
public class MapEvent extends BaseEvent {

    public MapEvent(String name, Map<String, Object> params) {
        put("name", name).put("params", params == null ? null : new JSONObject(params));
    }
}

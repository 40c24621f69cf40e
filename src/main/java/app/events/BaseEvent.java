package app.events;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An event of the analytics pipeline: its fields, as the upload sends them.
 */
public abstract class BaseEvent {

    private final JSONObject fields = new JSONObject();

    protected final BaseEvent put(String name, Object value) {
        try {
            fields.put(name, value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            // a number that JSON cannot hold (NaN, infinite): the field is left out
        }
        return this;
    }

    public JSONObject toJSONObject() {
        return fields;
    }
}

package views;

import org.json.JSONException;
import org.json.JSONObject;

// Replacement for the OM SDK's bounds of a view, as JSON.
public final class BoundsJson {

    public static JSONObject build(int x, int y, int width, int height) {
        JSONObject bounds = new JSONObject();
        try {
            bounds.put("x", x);
            bounds.put("y", y);
            bounds.put("width", width);
            bounds.put("height", height);
        } catch (JSONException ignored) {
            // Only numbers are put.
        }
        return bounds;
    }
}

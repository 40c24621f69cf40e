package app.config;

import android.text.TextUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The rule check of the events that the game reports: an event passes when its data can be uploaded as JSON.
 */
public class ConfigManager {

    private static final ConfigManager INSTANCE = new ConfigManager();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /** Data given as text must be empty or a JSON object. */
    public boolean checkNormal(String eventName, String jsonData) {
        if (TextUtils.isEmpty(jsonData)) {
            return true;
        }
        try {
            new JSONObject(jsonData);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    /** Every parameter value must be one that JSON can hold. */
    public boolean checkParams(String eventName, Map<String, Object> params) {
        if (params == null) {
            return true;
        }
        for (Object value : params.values()) {
            if (JSONObject.wrap(value) == null) {
                return false;
            }
        }
        return true;
    }
}

/*
 * Forwards each sign-in callback to the game through the bridge, using the callback's name as the
 * message. The two-string callbacks send a small JSON object.
 */
package analytics;

import org.json.JSONException;
import org.json.JSONObject;

import social.login.LoginListener;

/**
 * The Facebook sign-in results, to the game, each named after its callback.
 */
class DefaultLoginListener implements LoginListener {
    final AnalyticsBridge bridge;

    DefaultLoginListener(AnalyticsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onLoggedIn(String fbuId, String token) {
        send("onLoggedIn", "fbuId", fbuId, "token", token);
    }

    @Override
    public void onError(String error, String msg) {
        send("onError", "error", error, "msg", msg);
    }

    @Override
    public void onProfileLoaded(JSONObject profileData) {
        // String.valueOf sends the text "null" when profileData is null, instead of failing.
        bridge.UnitySendMessage("onProfileLoaded", String.valueOf(profileData));
    }

    /**
     * Builds a two-field JSON object from the given names and values and sends it under the event
     * name; on a JSONException the trace is printed and nothing is sent.
     */
    private void send(String event, String firstName, String first, String secondName, String second) {
        try {
            bridge.UnitySendMessage(event, new JSONObject().put(firstName, first).put(secondName, second).toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

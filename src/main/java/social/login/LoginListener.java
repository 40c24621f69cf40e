package social.login;

import org.json.JSONObject;

/**
 * Receives login success, error and profile results from the login helper.
 */
public interface LoginListener {
    void onLoggedIn(String fbuId, String token);

    void onError(String error, String msg);

    void onProfileLoaded(JSONObject profileData);
}

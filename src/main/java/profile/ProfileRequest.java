package profile;

import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;

import model.UserProfile;

/**
 * The signed-in user's profile (id, email, name), read with the Graph "me" request.
 */
public class ProfileRequest {

    public interface Listener {
        void onProfile(UserProfile profile);
    }

    private final Listener listener;

    public ProfileRequest(Listener listener) {
        this.listener = listener;
    }

    /** The request that hands the profile to the listener; a failed one hands nothing. */
    public GraphRequest getCallback() {
        GraphRequest request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(), (json, response) -> {
            if (json != null) {
                listener.onProfile(new UserProfile(json.optString("id"), json.optString("email"), json.optString("name")));
            }
        });
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,email,name");
        request.setParameters(parameters);
        return request;
    }
}

/*
 * Turns a loaded user profile into a JSON object with its id, email and name, and hands it to the
 * current listener of the helper if one is set.
 */
package social.login;

import org.json.JSONObject;

import model.UserProfile;
import profile.ProfileRequest;
import strings.StringDecoder;

class ProfileFetchCallback implements ProfileRequest.Listener {


    final FacebookLoginHelper loginHelper;


    ProfileFetchCallback(FacebookLoginHelper loginHelper) {
        this.loginHelper = loginHelper;
    }

    @Override
    public void onProfile(UserProfile profile) {

        try {

            JSONObject profileData = new JSONObject();
            profileData.put(StringDecoder.decode(new byte[]{}, ""), profile.getId());
            profileData.put(StringDecoder.decode(new byte[]{}, ""), profile.getEmail());
            profileData.put(StringDecoder.decode(new byte[]{}, ""), profile.getName());

            // The listener is read when the profile arrives, so a login call made after the
            // request started receives this profile.
            if (this.loginHelper.listener != null) {
                this.loginHelper.listener.onProfileLoaded(profileData);
            }
        } catch (java.lang.Exception ex) {
        }


    }
}

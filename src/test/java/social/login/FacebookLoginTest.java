/*
 * Checks `FacebookLoginHelper`'s login against the static current `AccessToken`. The listener
 * records each callback in `heard`, and `login()` calls the singleton and idles the main looper so
 * posted callbacks arrive before the order is compared. A token with a user id gives a login, then
 * a profile. No token, or one whose second argument is empty, gives an error first. `tearDown`
 * clears the current token so it cannot carry into the next test.
 */
package social.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.AccessToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FacebookLoginTest {

    /**
     * Callbacks in the order they arrived.
     */
    private final List<String> heard = new ArrayList<>();

    private final LoginListener game = new LoginListener() {
        public void onLoggedIn(String fbuId, String token) {
            // Records the second argument; the first test expects it to equal the `AccessToken`'s
            // second constructor argument.
            heard.add("logged in " + token);
        }

        public void onError(String error, String msg) {
            heard.add("error");
        }

        public void onProfileLoaded(JSONObject profileData) {
            heard.add("profile");
        }
    };

    @After
    public void tearDown() {
        AccessToken.setCurrentAccessToken(null);
    }

    private void login() {
        FacebookLoginHelper.getInstance().login(game);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSignedInUserIsLoggedInAndItsProfileLoaded() {
        AccessToken.setCurrentAccessToken(new AccessToken("token-1", "fb-user-1"));
        // A current token alone makes the helper report logged in, before `login` is called.
        assertTrue(FacebookLoginHelper.getInstance().isLoggedIn());
        login();
        assertEquals(List.of("logged in fb-user-1", "profile"), heard);
    }

    @Test
    public void aCancelledSignInOrATokenWithoutUserReachesTheListenerAsAnError() {
        assertFalse(FacebookLoginHelper.getInstance().isLoggedIn());
        login();
        // With no current token the listener hears only an error.
        assertEquals(List.of("error"), heard);

        heard.clear();
        AccessToken.setCurrentAccessToken(new AccessToken("token-2", ""));
        login();
        // Only the first callback is checked here.
        assertEquals("error", heard.get(0));
    }
}

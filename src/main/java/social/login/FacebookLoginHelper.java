/*
 * Drives Facebook login for the app through one instance built when the class loads, whose
 * constructor registers a callback with the SDK login manager. login stores the listener and
 * either reuses the current unexpired access token or starts the SDK login from the current
 * activity. That activity must forward its results to onActivityResult so the callback fires.
 * Either way handleToken stores the user id, tells the listener, and then starts a profile request
 * whose answer reaches the same listener.
 */
package social.login;

import app.state.AppState;
import app.util.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.tree.acnewtree.App;

import java.util.ArrayList;

import profile.ProfileRequest;
import request.RequestExecutor;
import strings.StringDecoder;

public class FacebookLoginHelper {
    /**
     * Created in the static block, so the SDK callback is registered as soon as the class is first
     * used.
     */
    private static final FacebookLoginHelper instance;
    private static String TAG = StringDecoder.decode(new byte[]{}, "");

    private CallbackManager callbackManager;


    private FacebookLoginHelper() {
        this.init();
    }

    /**
     * Only one listener is held, because each login call replaces it, and every result path checks
     * it for null before use.
     */
    LoginListener listener;

    final void notifyError(String error) {
        if (this.listener != null) {
            this.listener.onError(StringDecoder.decode(new byte[]{}, ""), error);

        }
    }


    private void init() {
        this.callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(this.callbackManager, new FacebookLoginCallback(this));

    }

    private Context getContext() {
        return App.instance;
    }


    public static FacebookLoginHelper getInstance() {
        return instance;
    }


    static {
        instance = new FacebookLoginHelper();
    }


    private boolean isDebug(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Runs for both a reused and a newly granted token. A missing user id, or any exception while
     * reading it, is reported as an error, yet the profile request still starts afterwards.
     */
    final void handleToken(AccessToken accessToken) {


        if (isDebug(getContext())) {

            Toast.makeText(getContext(), StringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();

        }

        try {
            String userId = accessToken.getUserId();


            if (!TextUtils.isEmpty(userId)) {
                AppUtils.putString(getContext(), StringDecoder.decode(new byte[]{}, ""), userId);
                if (this.listener != null) {
                    this.listener.onLoggedIn(StringDecoder.decode(new byte[]{}, ""), userId);
                }
            } else {

                notifyError(StringDecoder.decode(new byte[]{}, ""));

            }
        } catch (Exception e) {


            notifyError(StringDecoder.decode(new byte[]{}, ""));

        }

        registerProfileCallback();
    }


    public void login(LoginListener listener) {
        this.listener = listener;


        AccessToken token = AccessToken.getCurrentAccessToken();

        // An expired token falls through to a new login request and is not refreshed here.
        if (token != null && !token.isExpired()) {

            Log.d(TAG, StringDecoder.decode(new byte[]{}, ""));
            this.handleToken(token);


        } else {

            ArrayList<String> permissionNeeds = new ArrayList<>();
            permissionNeeds.add(StringDecoder.decode(new byte[]{}, ""));
            permissionNeeds.add(StringDecoder.decode(new byte[]{}, ""));


            LoginManager.getInstance().logInWithReadPermissions(AppState.currentActivity, permissionNeeds);


        }


    }


    public void registerProfileCallback() {
        try {
            RequestExecutor.execute(new ProfileRequest(new ProfileFetchCallback(this)).getCallback());
        } catch (java.lang.Exception e) {
        }
    }


    public boolean isLoggedIn() {

        AccessToken currentAccessToken = AccessToken.getCurrentAccessToken();
        return currentAccessToken != null && !currentAccessToken.isExpired();


    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);

    }
}

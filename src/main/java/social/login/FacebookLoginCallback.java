/*
 * Receives the Facebook login result and forwards it to the helper. A success passes the access
 * token on to handleToken, while a cancel or an error is logged and turned into a notifyError
 * call.
 */
package social.login;

import android.util.Log;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

import strings.StringDecoder;

class FacebookLoginCallback implements FacebookCallback<LoginResult> {


    final FacebookLoginHelper loginHelper;


    FacebookLoginCallback(FacebookLoginHelper loginHelper) {
        this.loginHelper = loginHelper;
    }

    @Override
    public void onSuccess(LoginResult result) {

        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));

        loginHelper.handleToken(result.getAccessToken());

    }

    @Override
    public void onCancel() {
        Log.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        loginHelper.notifyError(StringDecoder.decode(new byte[]{}, ""));

    }

    @Override
    public void onError(FacebookException exception) {
        Log.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + exception.getMessage());
        // The raw exception message goes to the listener as it is, and it is null if the exception
        // carries none.
        loginHelper.notifyError(exception.getMessage());


    }
}

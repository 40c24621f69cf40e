/*
 * Process-wide static state: a shared Gson instance, a referrer listener, the current activity and
 * its class, and preference key strings. The static block assigns key fields declared later in the
 * class. Java allows this because those declarations have no initializers of their own, so the
 * assigned values remain. Setters replace the listener and the current activity.
 */
package app.state;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import strings.StringDecoder;

import app.installreferrer.ReferrerListener;

public class AppState {

    public static Gson GSON;

    public static ReferrerListener listener;

    public static Activity currentActivity;
    public static Class activityClass;

    static {
        KEY_FACEBOOK_UID = StringDecoder.decode(new byte[]{}, "");
        KEY_ADWORDS_REFERRER = StringDecoder.decode(new byte[]{}, "");
        LAUNCHER_TYPE = StringDecoder.decode(new byte[]{}, "");
        FIREBASE_TOKEN = StringDecoder.decode(new byte[]{}, "");
        KEY_FIRST_INSTALL = StringDecoder.decode(new byte[]{}, "");
        KEY_IDFA = StringDecoder.decode(new byte[]{}, "");
        EMPTY_KEY = StringDecoder.decode(new byte[]{}, "");
        KEY_UID = StringDecoder.decode(new byte[]{}, "");
        KEY_REPORT_ERROR = StringDecoder.decode(new byte[]{}, "");
        KEY_ADFLY_DAY_TIME = StringDecoder.decode(new byte[]{}, "");
        KEY_ADFLY_VIDEO_COUNT = StringDecoder.decode(new byte[]{}, "");
        activityClass = null;
        // Gson built with default builder settings.
        GSON = new GsonBuilder().create();
    }

    public static String KEY_FACEBOOK_UID;

    public static String KEY_ADWORDS_REFERRER;
    public static String LAUNCHER_TYPE;
    public static String FIREBASE_TOKEN;
    public static String KEY_FIRST_INSTALL;
    public static String KEY_IDFA;
    public static String EMPTY_KEY;
    public static String KEY_UID;
    public static String KEY_REPORT_ERROR;
    public static String KEY_ADFLY_DAY_TIME;
    public static String KEY_ADFLY_VIDEO_COUNT;

    public static void setListener(ReferrerListener listener) {
        AppState.listener = listener;
    }

    public static void setCurrentActivity(Activity activity) {
        currentActivity = activity;
        // The activity must be non-null, because getClass on null throws NullPointerException.
        activityClass = activity.getClass();
    }

}

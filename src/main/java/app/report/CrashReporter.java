package app.report;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.analytics.Analytics;

import strings.StringDecoder;
import common.AppContext2;
import common.PrefsStore;

import java.util.Map;

/**
 * Crash reporting through Firebase Crashlytics.
 * The analytics event and lifecycle hooks do nothing.
 */
public class CrashReporter {

    private static String TAG = StringDecoder.decode(new byte[]{}, "");

    public static void init(Application context, String name) {

        PrefsStore.isDebug(context);

        AppContext2.init(context);
         Analytics.initDefault(context);

        // Reset the hash of the last reported error
        PrefsStore.putInt(context, StringDecoder.decode(new byte[]{}, ""), 0);
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        InitParams2 params = new InitParams2();
        Analytics.logWithParams(StringDecoder.decode(new byte[]{}, ""), params);
        setUserId(Analytics.getUid());
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onEvent(Context context, String tag) {
    }

    public static void onEvent(Context context, String tag, String id) {
    }

    public static void onEvent(Context context, String tag, Map<String, String> values) {
    }

    public static void onEventValue(Context context, String tag, Map<String, String> values, int count) {
    }

    public static void setUserId(String userId)
    {
       try {
           if (!TextUtils.isEmpty(userId)) {
               com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setUserId(userId);
           }
       }
       catch(Exception e){
       }
    }

    public static void reportError(Context context, String message) {
        try {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(new Throwable(message));
         }
        catch(Exception e){
        }
    }

    public static void reportError(Context context, Throwable throwable) {
        try {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(throwable);
        }
        catch(Exception e){
        }
    }

    /**
     * Reports the error unless it is the same as the last one reported from this device.
     */
    public static void reportError(String errorMessage) {
        try {
            String deviceId = PrefsStore.getDeviceId(AppContext2.getContext());
            int errorHash = (deviceId + errorMessage).hashCode();

            int lastErrorHash = PrefsStore.getInt(AppContext2.getContext(), StringDecoder.decode(new byte[]{}, ""), 0);
            if (errorHash != lastErrorHash) {
                reportError(AppContext2.getContext(), errorMessage);
                PrefsStore.putInt(AppContext2.getContext(), StringDecoder.decode(new byte[]{}, ""), errorHash);
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }
}

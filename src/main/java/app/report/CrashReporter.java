/*
 * Statistics events go through Analytics.logEventChecked, while errors and the user id go to
 * Firebase Crashlytics. init must run first: it stores the application context in
 * AppContextHolder, which reportError(String) reads later. init also zeroes the stored hash that
 * reportError(String) compares against. Each Crashlytics call sits in a try/catch, so a failure
 * there does not reach the caller.
 */
package app.report;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.analytics.Analytics;

import strings.StringDecoder;
import app.analytics.AppContextHolder;
import app.tracking.PrefsUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Crash reporting through Firebase Crashlytics; its statistics events go to the analytics pipeline.
 * The lifecycle hooks do nothing.
 */
public class CrashReporter {

    private static String TAG = StringDecoder.decode(new byte[]{}, "");

    public static void init(Application context, String name) {

        PrefsUtil.isDebug(context);

        AppContextHolder.init(context);
         Analytics.initDefault(context);

        // Reset the hash of the last reported error
        PrefsUtil.putInt(context, StringDecoder.decode(new byte[]{}, ""), 0);
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        CrashInitParams params = new CrashInitParams();
        Analytics.logWithParams(StringDecoder.decode(new byte[]{}, ""), params);
        // The analytics uid is passed on, and setUserId skips it when it is null or empty.
        setUserId(Analytics.getUid());
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onEvent(Context context, String tag) {
        logStat(tag, null, null, null);
    }

    /**
     * The id travels under the parameter name "label". For example, onEvent(ctx, "share", "42")
     * logs "share" with {label=42}.
     */
    public static void onEvent(Context context, String tag, String id) {
        logStat(tag, null, "label", id);
    }

    public static void onEvent(Context context, String tag, Map<String, String> values) {
        logStat(tag, values, null, null);
    }

    /**
     * The count is boxed under "value". For example, values {a=b} with count 3 are logged as {a=b,
     * value=3}.
     */
    public static void onEventValue(Context context, String tag, Map<String, String> values, int count) {
        logStat(tag, values, "value", count);
    }

    // Hands a statistics event to the analytics pipeline, its values and the one extra value as its parameters
    private static void logStat(String tag, Map<String, String> values, String name, Object value) {
        // The caller's map is copied, so adding the extra entry never alters it, and a null map
        // becomes an empty one. An existing "label" or "value" key in values is overwritten by the
        // extra entry.
        Map<String, Object> params = values == null ? new HashMap<>() : new HashMap<>(values);
        if (name != null) {
            params.put(name, value);
        }
        Analytics.logEventChecked(tag, params, false, false);
    }

    public static void setUserId(String userId)
    {
       try {
           // TextUtils.isEmpty is true for both null and "", so neither reaches Crashlytics.
           if (!TextUtils.isEmpty(userId)) {
               com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setUserId(userId);
           }
       }
       catch(Exception e){
       }
    }

    public static void reportError(Context context, String message) {
        try {
            // The message is wrapped in a new Throwable, so the recorded stack trace is that of
            // this call site.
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
            String deviceId = Analytics.getDeviceId();
            // The device id is prepended to the message, so the hash changes when either of them
            // changes.
            int errorHash = (deviceId + errorMessage).hashCode();

            int lastErrorHash = PrefsUtil.getInt(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), 0);
            // Only back-to-back repeats are suppressed, because a single hash is stored. A then A
            // reports once, but A, B, A reports all three.
            if (errorHash != lastErrorHash) {
                reportError(AppContextHolder.getContext(), errorMessage);
                // The hash is saved even if recording failed, because reportError(Context, String)
                // swallows its own exceptions.
                PrefsUtil.putInt(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), errorHash);
            }
        }
        catch(Exception e){
            // Failures such as reading the device id or the prefs are printed and not rethrown.
            e.printStackTrace();
        }
    }
}

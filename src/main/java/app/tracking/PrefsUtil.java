/*
 * Wraps one lazily opened SharedPreferences file with null-tolerant typed getters and setters,
 * plus helpers that put values into a JSONObject without propagating JSONException. Every
 * preference call goes through getSharedPreferences, so the first Context used decides which file
 * is opened. Setters write synchronously with commit, so the value has been written when they
 * return.
 */
package app.tracking;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

@SuppressLint("ApplySharedPref")
public class PrefsUtil {
    /**
     * Cached after the first lookup and reused for all later calls, whichever Context those calls
     * pass.
     */
    private static SharedPreferences prefs;

    public static void putBoolean(Context context, String key, boolean value) {
        // A null context makes every setter a silent no-op and every getter return its default.
        if (context == null) return;
        getSharedPreferences(context).edit().putBoolean(key, value).commit();
    }

    public static void putFloat(Context context, String key, float value) {
        if (context == null) return;
        getSharedPreferences(context).edit().putFloat(key, value).commit();
    }

    public static void putInt(Context context, String key, int value) {
        if (context == null) return;
        getSharedPreferences(context).edit().putInt(key, value).commit();
    }

    public static void putLong(Context context, String key, long value) {
        if (context == null) return;
        getSharedPreferences(context).edit().putLong(key, value).commit();
    }

    public static void putString(Context context, String key, String value) {
        if (context == null) return;
        getSharedPreferences(context).edit().putString(key, value).commit();
    }

    /**
     * Synchronized so two threads making the first call cannot each open and assign the file; the
     * name is the package name plus a decoded suffix, opened in mode 0, which is private to the
     * app.
     */
    private static synchronized SharedPreferences getSharedPreferences(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(context.getPackageName() + StringDecoder.decode(new byte[] {}, ""), 0);
        }
        return prefs;
    }

    /**
     * Unlike the other accessors this has no null check, so context must not be null.
     */
    public static boolean isDebug(Context context) {
        // 2 is ApplicationInfo.FLAG_DEBUGGABLE
        return 0 != (context.getApplicationInfo().flags & 2);
    }

    public static float getFloat(Context context, String key, float    defaultValue) {
        if (context == null) return defaultValue;
        return getSharedPreferences(context).getFloat(key, defaultValue);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        if (context == null) return defaultValue;
        return getSharedPreferences(context).getInt(key, defaultValue);
    }
    
    /**
     * With a non-null context, defaultValue is unboxed for SharedPreferences.getBoolean and so
     * must not be null; with a null context the boxed default, even null, is returned as is.
     */
    public static Boolean getBoolean(Context context, String key, Boolean defaultValue) {
        if (context == null) return defaultValue;
        return getSharedPreferences(context).getBoolean(key, defaultValue);
    }

    public static long getLong(Context context, String key, long defaultValue){
        if (context == null) return defaultValue;
        return getSharedPreferences(context).getLong(key, defaultValue);
    }

    public static String getString(Context context, String key, String defaultValue) {
        if (context == null) return defaultValue;
        return getSharedPreferences(context).getString(key, defaultValue);
    }

    /**
     * Each putJson helper prints the stack trace of a JSONException and returns, leaving the
     * object as it was; callers get no failure signal.
     */
    public static void putJsonString(JSONObject jsonObject, String key, String value) {
        try {
            jsonObject.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void putJsonBoolean(JSONObject jsonObject, String key, boolean value) {
        try {
            jsonObject.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void putJsonLong(JSONObject jsonObject, String key, long value) {
        try {
            jsonObject.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void putJsonInt(JSONObject jsonObject, String key, int value) {
        try {
            jsonObject.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * org.json rejects NaN and infinite doubles with JSONException, so such values are dropped
     * here after the stack trace is printed.
     */
    public static void putJsonDouble(JSONObject jsonObject, String key, double value){
        try {
            jsonObject.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void putJsonObject(JSONObject jsonObject, String key, Object object) {
        try {
            jsonObject.put(key, object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

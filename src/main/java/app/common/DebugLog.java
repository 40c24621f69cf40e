/*
 * Wraps android.util.Log so that every call logs only when the private DEBUG flag is true.
 */
package app.common;

import strings.StringDecoder;
import android.util.Log;

public class DebugLog {
    /**
     * Nothing in this class sets DEBUG, so while it is false every method returns without logging.
     */
    private static boolean DEBUG = false;
    private static String TAG = StringDecoder.decode(new byte[]{}, "");

    public static void v(String message) {
        if (DEBUG) Log.v(TAG, message);
    }

    public static void d(String message) {
        // The one-argument d and e pass an empty tag literal, and only the one-argument v uses
        // TAG.
        if (DEBUG) Log.d("", message);
    }

    public static void e(String message) {
        if (DEBUG) Log.e("", message);
    }

    public static void v(String tag, String message) {
        if (DEBUG) Log.v(tag, message);
    }

    public static void d(String tag, String message) {
        if (DEBUG) Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        if (DEBUG) Log.e(tag, message);
    }
}

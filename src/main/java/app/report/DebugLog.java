/*
 * Each Log level (d, e, i, v, w) has static wrappers, with and without a Throwable. One
 * process-wide flag gates every wrapper, so setDebug changes behavior for all callers at once.
 */
package app.report;

import android.util.Log;

/**
 * Conditional logging: messages are passed to {@link android.util.Log}
 * only while debug is enabled.
 */
public class DebugLog {

    /**
     * This starts false, so nothing is logged until setDebug(true) is called.
     */
    private static boolean debugEnabled;

    public static void d(String tag, String msg) {
        if (debugEnabled) {
             Log.d(tag, msg);
        }
    }

    public static void setDebug(boolean enables) {
        debugEnabled = enables;
    }

    public static boolean getDebug() { return debugEnabled; }

    public static void e(String tag, String msg) {
        if (debugEnabled) {
             Log.e(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (debugEnabled) {
             Log.i(tag, msg);
        }
    }

    public static void v(String tag, String msg) {
        if (debugEnabled) {
             Log.v(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (debugEnabled) {
             Log.w(tag, msg);
        }
    }

    /**
     * The Throwable variants pass tr through, so Log appends its stack trace.
     */
    public static void d(String tag, String msg, Throwable tr) {
        if (debugEnabled) {
             Log.d(tag, msg, tr);
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (debugEnabled) {
             Log.e(tag, msg, tr);
        }
    }

    public static void i(String tag, String msg, Throwable tr) {
        if (debugEnabled) {
             Log.i(tag, msg, tr);
        }
    }

    public static void v(String tag, String msg, Throwable tr) {
        if (debugEnabled) {
             Log.v(tag, msg, tr);
        }
    }

    /**
     * This logs only the throwable at warn level, with no message.
     */
    public static void w(String tag, Throwable tr) {
        if (debugEnabled) {
             Log.w(tag, tr);
        }
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (debugEnabled) {
             Log.w(tag, msg, tr);
        }
    }
}

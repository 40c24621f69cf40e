/*
 * Sends warn, info and debug messages, each with its tag, to Android's Log at the matching level.
 */
package logging;

import android.util.Log;

public class Logger {

    public void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public void info(String tag, String message) {
        Log.i(tag, message);
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}

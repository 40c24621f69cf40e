/*
 * Holds one process-wide Context, which is null until init is called, and one Handler bound to the
 * main looper, created when the class loads.
 */
package app.analytics;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppContextHolder {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Context appContext;

    public static Context getContext() {
        return appContext;
    }

    public static Handler getHandler() {
        return HANDLER;
    }

    public static void init(Context context) {
        appContext = context;
    }

}

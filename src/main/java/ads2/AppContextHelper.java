/*
 * Static pass-throughs to AppStateHolder for the application, its handler and the current
 * activity, plus a check of whether a context's app is debuggable.
 */
package ads2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;

import com.appsflyer.independent.AppStateHolder;

public class AppContextHelper {

    public static Application getContext() {
        return AppStateHolder.getContext();
    }

    public static Handler getHandler() {
        return AppStateHolder.getHandler();
    }

    /**
     * Tests bit 2 of the application flags, so a release build returns false.
     */
    public static boolean isDebug(Context context) {
        // ApplicationInfo.FLAG_DEBUGGABLE
        return (context.getApplicationInfo().flags & 2) != 0;
    }

    public static Activity getCurrentActivity() {
        return AppStateHolder.getCurrentActivity();
    }

    public static boolean isInForeground() {
        return AppStateHolder.isDebug();
    }
}

package ads2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;

import com.appsflyer.independent.k_2;

public class AppContextHelper {

    public static Application getContext() {
        return k_2.getContext();
    }

    public static Handler getHandler() {
        return k_2.getHandler();
    }

    public static boolean isDebug(Context context) {
        // ApplicationInfo.FLAG_DEBUGGABLE
        return (context.getApplicationInfo().flags & 2) != 0;
    }

    public static Activity getCurrentActivity() {
        return k_2.mk();
    }

    public static boolean isInForeground() {
        return k_2.nk();
    }
}

package com.appsflyer.independent;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Holds the application, the main handler, the current activity and whether the app is in front.
 */
public class AppStateHolder {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Application application;
    private static Activity currentActivity;
    private static int startedActivities;

    public static void setApplication(Application app) {
        application = app;
    }

    public static Application getContext() {
        return application;
    }

    public static Handler getHandler() {
        return HANDLER;
    }

    public static void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    public static boolean isForeground() {
        return startedActivities > 0;
    }

    /**
     * Follows the activities: the resumed one becomes the current one, and the app is in front while one is started.
     */
    public static void initialize(Application app) {
        application = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) {
            }

            public void onActivityStarted(Activity activity) {
                startedActivities++;
            }

            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
                startedActivities--;
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            public void onActivityDestroyed(Activity activity) {
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
    }
}

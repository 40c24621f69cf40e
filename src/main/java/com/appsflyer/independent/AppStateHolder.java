/*
 * Keeps process-wide static state: the Application, one main-thread Handler and the activity that
 * was last resumed. initialize stores the application and registers lifecycle callbacks that keep
 * the current activity up to date, while setApplication and setCurrentActivity write the same
 * fields directly. isDebug passes the stored application to AppContextHelper, so it relies on
 * initialize or setApplication having run first.
 */
package com.appsflyer.independent;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import ads2.AppContextHelper;

/**
 * Holds the application, the main handler, the current activity and the app's debug flag.
 */
public class AppStateHolder {

    /**
     * Created on the main looper when the class loads, so anything posted to it runs on the main
     * thread, whichever thread calls getHandler.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Application application;
    private static Activity currentActivity;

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

    /** Whether the application is debuggable. */
    public static boolean isDebug() {
        return AppContextHelper.isDebug(application);
    }

    /**
     * Follows the activities: the resumed one becomes the current one.
     */
    public static void initialize(Application app) {
        application = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) {
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            public void onActivityDestroyed(Activity activity) {
                // Clears the field only if the destroyed activity is still the current one, so a
                // newer resumed activity is kept when an older one is destroyed later.
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
    }
}

/*
 * Sets up the process at start in a fixed order: it stores the instance, installs a filtering
 * uncaught-exception handler that is given the previous default handler, starts the advertising id
 * fetch on its own thread, then initializes analytics and the lifecycle adapter.
 */
package com.tree.acnewtree;

import android.app.Application;

import analytics.AnalyticsBridge;
import app.state.AppState;

import com.google.gson.Gson;

public class App extends Application {
    public static App instance;
    /**
     * Volatile, so a write made on another thread is seen by readers without locking.
     */
    public static volatile boolean isfetchedIDFA;
    public static String INVITE_CODE = "";
    public static String UID = "";

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Thread.setDefaultUncaughtExceptionHandler(
                new GmsExceptionFilterHandler(this, Thread.getDefaultUncaughtExceptionHandler()));
        new AdvertisingIdFetchThread(this).start();
        AnalyticsBridge.getInstance().init(this);
        new AppLifecycleAdapter().onAppInit(this);
    }

    public static Gson getGson() {
        return AppState.GSON;
    }

    // An uncaught exception thrown from Google Play services code is swallowed.
    public boolean isGMSException(Thread thread, Throwable ex) {
        // Walks every cause, so a matching frame deep in the cause chain still counts.
        for (Throwable t = ex; t != null; t = t.getCause()) {
            for (StackTraceElement element : t.getStackTrace()) {
                if (element.getClassName().startsWith("com.google.android.gms.")) {
                    return true;
                }
            }
        }
        return false;
    }
}

package com.appsflyer.netopt.netopt;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import callback.ResultCallback;

// Stand-in for the in-house network-optimisation module: it logs its start, its config and the activity events with
// the tag NetOptManager, and asked for consent to the real ad units it answers no on the main looper.
public class NetOptManager {
    private static final NetOptManager INSTANCE = new NetOptManager();

    public static NetOptManager getInstance() {
        return INSTANCE;
    }

    public void requestConsent(ResultCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(false));
    }

    public void init(Application application) {
        Log.i("NetOptManager", "init");
    }

    public void setNetOptConfig(String config, String version) {
        Log.i("NetOptManager", "setNetOptConfig " + config + " " + version);
    }

    public void onActivityStarted(Activity activity) {
        Log.i("NetOptManager", "onActivityStarted");
    }

    public void onActivityResumed(Activity activity) {
        Log.i("NetOptManager", "onActivityResumed");
    }

    public void onActivityDestroyed(Activity activity) {
        Log.i("NetOptManager", "onActivityDestroyed");
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i("NetOptManager", "onActivityResult " + requestCode + " " + resultCode);
    }
}

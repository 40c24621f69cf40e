package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ironsource.mediationsdk.sdk.OfferwallListener;

// Stand-in for the IronSource SDK's offerwall. Once initialized the offerwall is available; a show reports it opened,
// then closed, on the main looper. Calls are logged with the tag IronSource.
public class IronSource {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static OfferwallListener listener;
    private static boolean initialized;

    public enum AD_UNIT {
        OFFERWALL
    }

    public static void setUserId(String userId) {
        Log.i("IronSource", "setUserId " + userId);
    }

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        Log.i("IronSource", "init " + appKey);
        initialized = true;
        MAIN.post(() -> {
            if (listener != null) {
                listener.onOfferwallAvailable(true);
            }
        });
    }

    public static void setOfferwallListener(OfferwallListener offerwallListener) {
        listener = offerwallListener;
    }

    public static boolean isOfferwallAvailable() {
        return initialized;
    }

    public static void showOfferwall() {
        MAIN.post(() -> {
            listener.onOfferwallOpened();
            listener.onOfferwallClosed();
        });
    }
}

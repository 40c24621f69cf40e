package com.appsflyer.netopt.netopt;

import android.os.Handler;
import android.os.Looper;

import callback.ResultCallback;

// Stand-in for the in-house network-optimisation module: asked for consent to the real ad units, it answers no on the
// main looper.
public class NetOptManager {
    private static final NetOptManager INSTANCE = new NetOptManager();

    public static NetOptManager getInstance() {
        return INSTANCE;
    }

    public void requestConsent(ResultCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(false));
    }
}

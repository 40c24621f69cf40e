package com.tapjoy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Hashtable;

// Stand-in for the Tapjoy SDK: a connect succeeds on the main looper, and its placements fill at once (TJPlacement).
// Calls are logged with the tag Tapjoy.
public class Tapjoy {
    private static boolean connected;

    public static String getVersion() {
        return "stand-in";
    }

    public static void connect(Context context, String sdkKey, Hashtable<?, ?> flags, TJConnectListener listener) {
        Log.i("Tapjoy", "connect " + sdkKey + " " + flags);
        new Handler(Looper.getMainLooper()).post(() -> {
            connected = true;
            listener.onConnectSuccess();
        });
    }

    public static boolean isConnected() {
        return connected;
    }

    public static void setUserID(String userId) {
        Log.i("Tapjoy", "setUserID " + userId);
    }

    public static TJPlacement getPlacement(String name, TJPlacementListener listener) {
        return new TJPlacement(name, listener);
    }
}

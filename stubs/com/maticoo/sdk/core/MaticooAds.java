package com.maticoo.sdk.core;

import android.app.Activity;

// Stand-in for the Maticoo ad SDK's lifecycle hooks: they do nothing.
public class MaticooAds {
    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }
}

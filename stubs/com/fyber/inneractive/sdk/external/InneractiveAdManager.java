package com.fyber.inneractive.sdk.external;

import android.content.Context;

// Stand-in for the Fyber (Inneractive) ad SDK's entry point: it initializes nothing.
public class InneractiveAdManager {
    public static void initialize(Context context, String id) {
    }

    public static String getVersion() {
        return "stand-in";
    }
}

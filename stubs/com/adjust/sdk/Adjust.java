package com.adjust.sdk;

import android.util.Log;

// Stand-in for the Adjust attribution SDK: it logs what it is given with the tag Adjust and assigns no ids;
// an attribution comes only from a test's own call to setAttribution.
public class Adjust {

    private static AdjustConfig config;
    private static AdjustAttribution attribution;

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
        Log.i("Adjust", "onCreate " + adjustConfig.appToken + " " + adjustConfig.environment);
    }

    public static void trackEvent(AdjustEvent event) {
        Log.i("Adjust", "trackEvent " + event.eventToken + " " + event.revenue + " " + event.currency + " " + event.orderId);
    }

    public static AdjustAttribution getAttribution() {
        return attribution;
    }

    public static void setAttribution(AdjustAttribution newAttribution) {
        attribution = newAttribution;
        if (config != null && config.attributionListener != null) {
            config.attributionListener.onAttributionChanged(newAttribution);
        }
    }

    public static void onPause() {
        Log.i("Adjust", "onPause");
    }

    public static void onResume() {
        Log.i("Adjust", "onResume");
    }

    /** The device's Adjust id: none, as the stand-in assigns no ids. */
    public static String getAdid() {
        return null;
    }

    public static String getSdkVersion() {
        return "stand-in";
    }
}

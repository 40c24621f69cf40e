package com.appsflyer.ad.mediation.misc;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

// Stand-in for the in-house SDK that serves the partner networks' icon and interactive ads (AdFly, FlatAds, OKSpin).
// It logs each call with the tag MediationMiscSdk; an icon load is filled at once, and the interactive ad is ready
// once the SDK is initialized.
public class MediationMiscSdk {
    private static final Set<String> LOADED_ICONS = new HashSet<>();
    private static boolean initialized;

    private static void log(String message) {
        Log.i("MediationMiscSdk", message);
    }

    public static void init(Application app, Map<String, String> params, boolean debug) {
        initialized = true;
        log("init " + params + " " + debug);
    }

    public static void init(Activity activity) {
        log("init " + activity.getClass().getSimpleName());
    }

    public static void setAdsInterstitialPriority(JSONArray priority) {
        log("setAdsInterstitialPriority " + priority);
    }

    public static void setIconAdConfig(JSONArray config) {
        log("setIconAdConfig " + config);
    }

    public static void setSdkPriority(JSONArray priority) {
        log("setSdkPriority " + priority);
    }

    public static void adFlyShowIconAd(String placementId, int x, int y, int width, int height, boolean test) {
        log("adFlyShowIconAd " + placementId + " " + x + "," + y + " " + width + "x" + height + " " + test);
    }

    public static void adFlyHideIconAd(String placementId) {
        log("adFlyHideIconAd " + placementId);
    }

    public static void flatAdsShowIconAd(String placementId, int x, int y, int width, int height) {
        log("flatAdsShowIconAd " + placementId + " " + x + "," + y + " " + width + "x" + height);
    }

    public static void flatAdsHideIconAd(String placementId) {
        log("flatAdsHideIconAd " + placementId);
    }

    public static void okSpinLoadIconAd(String placementId) {
        LOADED_ICONS.add(placementId);
        log("okSpinLoadIconAd " + placementId);
    }

    public static boolean okSpinIsIconReady(String placementId) {
        return LOADED_ICONS.contains(placementId);
    }

    public static void okSpinShowIconAd(String placementId, int x, int y, int width, int height) {
        log("okSpinShowIconAd " + placementId + " " + x + "," + y + " " + width + "x" + height);
    }

    public static void okSpinHideIconAd(String placementId) {
        log("okSpinHideIconAd " + placementId);
    }

    public static boolean okSpinIsInteractiveReady(String placementId) {
        return initialized;
    }

    public static void okSpinOpenInteractive(String placementId) {
        log("okSpinOpenInteractive " + placementId);
    }
}

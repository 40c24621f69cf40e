package com.chartboost.sdk;

// Stand-in for the Chartboost SDK's version getter.
public class Chartboost {
    public static String getSDKVersion() {
        return "stand-in";
    }
}

package com.ironsource.mediationsdk.utils;

// Stand-in for the IronSource SDK's version getter.
public class IronSourceUtils {
    public static String getSDKVersion() {
        return "stand-in";
    }
}

package com.adcolony.sdk;

// Stand-in for the AdColony SDK's version getter.
public class AdColony {
    public static String getSDKVersion() {
        return "stand-in";
    }
}

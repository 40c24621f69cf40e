package com.inmobi.sdk;

// Stand-in for the InMobi SDK's version getter.
public class InMobiSdk {
    public static String getVersion() {
        return "stand-in";
    }
}

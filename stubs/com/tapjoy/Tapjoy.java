package com.tapjoy;

// Stand-in for the Tapjoy SDK's version getter.
public class Tapjoy {
    public static String getVersion() {
        return "stand-in";
    }
}

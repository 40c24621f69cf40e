package com.unity3d.ads;

// Stand-in for the Unity Ads SDK's version getter.
public class UnityAds {
    public static String getVersion() {
        return "stand-in";
    }
}

package com.bytedance.sdk.openadsdk;

// Stand-in for the Pangle SDK's ad manager: it answers its version only.
public class TTAdManager {
    public String getSDKVersion() {
        return "stand-in";
    }
}

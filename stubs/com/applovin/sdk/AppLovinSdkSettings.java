package com.applovin.sdk;

// Stand-in for the AppLovin SDK's settings: it keeps the verbose-logging switch.
public class AppLovinSdkSettings {
    private boolean verboseLogging;

    public void setVerboseLogging(boolean verboseLogging) {
        this.verboseLogging = verboseLogging;
    }
}

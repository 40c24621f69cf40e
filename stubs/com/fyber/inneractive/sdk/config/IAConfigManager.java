package com.fyber.inneractive.sdk.config;

// Stand-in for the Fyber SDK's config holder: K is the one instance, v the app version.
public class IAConfigManager {
    public static final IAConfigManager K = new IAConfigManager();
    public String v;
}

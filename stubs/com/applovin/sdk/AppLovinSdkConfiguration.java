package com.applovin.sdk;

// Stand-in for the configuration that the AppLovin SDK reports once initialized.
public class AppLovinSdkConfiguration {
}

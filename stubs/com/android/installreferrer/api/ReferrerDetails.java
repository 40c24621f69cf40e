package com.android.installreferrer.api;

// Stand-in for the install referrer that Play reports: the referrer text and its click and install times.
public class ReferrerDetails {
    private final String installReferrer;
    private final long referrerClickSeconds;
    private final long installBeginSeconds;

    public ReferrerDetails(String installReferrer, long referrerClickSeconds, long installBeginSeconds) {
        this.installReferrer = installReferrer;
        this.referrerClickSeconds = referrerClickSeconds;
        this.installBeginSeconds = installBeginSeconds;
    }

    public String getInstallReferrer() {
        return installReferrer;
    }

    public long getReferrerClickTimestampSeconds() {
        return referrerClickSeconds;
    }

    public long getInstallBeginTimestampSeconds() {
        return installBeginSeconds;
    }
}

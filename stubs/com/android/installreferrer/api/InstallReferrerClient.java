package com.android.installreferrer.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

// Stand-in for the Play Install Referrer client. It answers "feature not supported" (2) on the main looper unless a
// test's own call (or the host example) has set a referrer with setReferrer; then it answers OK (0) and gives that one.
public class InstallReferrerClient {
    private static ReferrerDetails referrer;

    public static void setReferrer(ReferrerDetails details) {
        referrer = details;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(InstallReferrerStateListener listener) {
        int code = referrer == null ? 2 : 0;
        new Handler(Looper.getMainLooper()).post(() -> listener.onInstallReferrerSetupFinished(code));
    }

    public ReferrerDetails getInstallReferrer() {
        return referrer;
    }

    public void endConnection() {
    }

    public static class Builder {
        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }
}

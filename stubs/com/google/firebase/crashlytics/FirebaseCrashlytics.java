package com.google.firebase.crashlytics;

import android.util.Log;

// Stand-in for Firebase Crashlytics: the user id and each recorded exception are logged with the tag
// FirebaseCrashlytics; nothing is sent.
public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setUserId(String userId) {
        Log.i("FirebaseCrashlytics", "setUserId " + userId);
    }

    public void recordException(Throwable throwable) {
        Log.i("FirebaseCrashlytics", "recordException " + throwable);
    }
}

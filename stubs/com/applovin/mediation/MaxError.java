package com.applovin.mediation;

// Stand-in for an AppLovin MAX error: its code and message.
public class MaxError {
    private final int code;
    private final String message;

    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public String getAdLoadFailureInfo() {
        return code + " " + message;
    }
}

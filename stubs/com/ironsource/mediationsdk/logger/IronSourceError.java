package com.ironsource.mediationsdk.logger;

// Stand-in for an IronSource error: its message.
public class IronSourceError {
    private final String message;

    public IronSourceError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}

package com.android.billingclient.api;

// Stand-in for the result of a Play Billing call: its response code and message.
public class BillingResult {
    private int responseCode;
    /**
     * Always empty here: unlike Play Billing's builder, this one has no setDebugMessage.
     */
    private String debugMessage = "";

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }

    @Override
    public String toString() {
        return responseCode + " " + debugMessage;
    }

    public static class Builder {
        private final BillingResult result = new BillingResult();

        public Builder setResponseCode(int responseCode) {
            result.responseCode = responseCode;
            return this;
        }

        public BillingResult build() {
            return result;
        }
    }
}

package com.android.billingclient.api;

// Stand-in for the parameters of acknowledging a Play purchase: its token.
public class AcknowledgePurchaseParams {
    String purchaseToken;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final AcknowledgePurchaseParams params = new AcknowledgePurchaseParams();

        public Builder setPurchaseToken(String purchaseToken) {
            params.purchaseToken = purchaseToken;
            return this;
        }

        /**
         * Unlike Play Billing, this accepts a missing token.
         */
        public AcknowledgePurchaseParams build() {
            return params;
        }
    }
}

package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the parameters of a Play product-details query.
public class SkuDetailsParams {
    List<String> skus = new ArrayList<>();
    String type;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final SkuDetailsParams params = new SkuDetailsParams();

        public Builder setSkusList(List<String> skus) {
            params.skus = new ArrayList<>(skus);
            return this;
        }

        public Builder setType(String type) {
            params.type = type;
            return this;
        }

        /**
         * Unlike Play Billing, accepts an unset type or SKU list.
         */
        public SkuDetailsParams build() {
            return params;
        }
    }
}

package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

// Stand-in for a Play product's details, read from its JSON as Play writes it.
public class SkuDetails {
    /**
     * Only the parsed JSON is kept, so there is no getOriginalJson, unlike Play Billing's
     * SkuDetails, which has one.
     */
    private final JSONObject json;

    public SkuDetails(String originalJson) throws JSONException {
        this.json = new JSONObject(originalJson);
    }

    public String getSku() {
        return json.optString("productId");
    }

    public String getType() {
        return json.optString("type");
    }

    public String getPrice() {
        return json.optString("price");
    }

    public long getPriceAmountMicros() {
        return json.optLong("price_amount_micros");
    }

    public String getPriceCurrencyCode() {
        return json.optString("price_currency_code");
    }

    public String getOriginalPrice() {
        return json.optString("original_price", getPrice());
    }

    @Override
    public String toString() {
        return "SkuDetails: " + json;
    }
}

package com.android.billingclient.api;

// Stand-in for Play Billing's product-details callback.
public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult result, java.util.List<SkuDetails> skuDetailsList);
}

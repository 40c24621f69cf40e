package com.android.billingclient.api;

// Stand-in for Play Billing's acknowledge callback.
public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult result);
}

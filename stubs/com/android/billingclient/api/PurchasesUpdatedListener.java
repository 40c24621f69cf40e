package com.android.billingclient.api;

// Stand-in for Play Billing's purchase-update callback.
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult result, java.util.List<Purchase> purchases);
}

package com.android.billingclient.api;

// Stand-in for Play Billing's purchase-history callback.
public interface PurchaseHistoryResponseListener {
    void onPurchaseHistoryResponse(BillingResult result, java.util.List<PurchaseHistoryRecord> records);
}

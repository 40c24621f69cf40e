/*
 * Queries owned purchases from the billing client and adds a second type's purchases when the
 * wrapper supports subscriptions. The combined result goes to the wrapper's handlePurchasesResult.
 * The time elapsed since start is logged after each query.
 */
package app.billing;

import com.android.billingclient.api.Purchase;
import app.report.DebugLog;

import strings.StringDecoder;

class PurchaseRefreshRunnable implements Runnable {
    final BillingWrapper wrapper;

    PurchaseRefreshRunnable(BillingWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        long start = System.currentTimeMillis();
        // This query returns its result directly rather than through a listener.
        Purchase.PurchasesResult allPurchases = this.wrapper.billingClient.queryPurchases(StringDecoder.decode(new byte[]{}, ""));
        DebugLog.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + (System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, ""));
        if (this.wrapper.isSubscriptionSupported()) {
            Purchase.PurchasesResult subscriptionPurchases = this.wrapper.billingClient.queryPurchases(StringDecoder.decode(new byte[]{}, ""));
            DebugLog.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + (System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, ""));
            DebugLog.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + subscriptionPurchases.getResponseCode()  + StringDecoder.decode(new byte[]{}, "") + subscriptionPurchases.getPurchasesList().size());
            if (subscriptionPurchases.getResponseCode() == 0) {
                // The second query's purchases are appended only when its code is 0; on any other
                // code they are logged and dropped, and the first result is still passed on.
                allPurchases.getPurchasesList().addAll(subscriptionPurchases.getPurchasesList());
            } else {
                DebugLog.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            }
        } else if (allPurchases.getResponseCode() == 0) {
            DebugLog.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        } else {
            DebugLog.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + allPurchases.getResponseCode());
        }
        this.wrapper.handlePurchasesResult(allPurchases);
    }
}

/*
 * Runnable that queries purchase history for one product type. It skips the query when the type
 * equals a decoded constant and the wrapper reports that subscriptions are unsupported.
 */
package app.billing;

import strings.StringDecoder;

class PurchaseQueryRunnable implements Runnable {
    final BillingWrapper wrapper;
    final String type;

    PurchaseQueryRunnable(BillingWrapper wrapper, String type) {
        this.wrapper = wrapper;
        this.type = type;
    }

    @Override
    public void run() {
        if (this.type.equals(StringDecoder.decode(new byte[]{}, "")) && !this.wrapper.isSubscriptionSupported()) return;
        this.wrapper.billingClient.queryPurchaseHistoryAsync(this.type, new PurchasesQueryListener(this));
    }
}

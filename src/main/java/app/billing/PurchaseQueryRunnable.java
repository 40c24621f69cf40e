package app.billing;

import strings.StringDecoder;

class PurchaseQueryRunnable implements Runnable {
    final BillingManager2 wrapper;
    final String type;

    PurchaseQueryRunnable(BillingManager2 wrapper, String type) {
        this.wrapper = wrapper;
        this.type = type;
    }

    @Override
    public void run() {
        if (this.type.equals(StringDecoder.decode(new byte[]{}, "")) && !this.wrapper.isSubscriptionSupported()) return;
        this.wrapper.billingClient.queryPurchaseHistoryAsync(this.type, new PurchasesQueryListener(this));
    }
}

/*
 * Runnable that builds consume parameters for one purchase token and starts an asynchronous
 * consume on the wrapper's billing client. The listener given to the constructor receives the
 * result.
 */
package app.billing;

import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;

class ConsumeRequestTask implements Runnable {
    final BillingWrapper wrapper;
    final String purchaseToken;
    final ConsumeResponseListener listener;

    ConsumeRequestTask(BillingWrapper wrapper, String purchaseToken, ConsumeResponseListener listener) {
        this.wrapper = wrapper;
        this.purchaseToken = purchaseToken;
        this.listener = listener;
    }

    @Override
    public void run() {
        ConsumeParams.Builder builder = ConsumeParams.newBuilder();
        builder.setPurchaseToken(purchaseToken);
        // billingClient must be non-null when this runs.
        this.wrapper.billingClient.consumeAsync(builder.build(), this.listener);
    }
}

/*
 * Completes a consumed purchase. Only on response code 0 does it mark the purchase processed,
 * notify the wrapper listener, log the JSON and record a purchase event; a failed consume produces
 * no callback.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import app.report.DebugLog;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;

import strings.StringDecoder;

class PurchaseConsumeListener implements ConsumeResponseListener {
    final BillingWrapper wrapper;
    final Purchase purchase;

    PurchaseConsumeListener(BillingWrapper wrapper, Purchase purchase) {
        this.wrapper = wrapper;
        this.purchase = purchase;
    }

    @Override
    public void onConsumeResponse(BillingResult result, String itemPurchaseToken) {
        if (result.getResponseCode() == 0) {
            // The purchase is recorded as processed before the listener is notified, so it stays
            // recorded even if the listener throws.
            this.wrapper.processedPurchases.add(this.purchase);
            this.wrapper.listener.onPurchaseUpdated(this.purchase);
            DebugLog.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + this.purchase.getOriginalJson());
            this.wrapper.trackPurchaseEvent(this.purchase, StringDecoder.decode(new byte[]{}, ""));
        }
    }
}

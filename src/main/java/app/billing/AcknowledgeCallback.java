/*
 * Handles the result of acknowledging a purchase. It marks the purchase as processed on the
 * wrapper, passes it to the wrapper's listener and logs its JSON, and when an order id is present
 * it also records a purchase event.
 */
package app.billing;

import android.text.TextUtils;
import app.report.DebugLog;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import strings.StringDecoder;

class AcknowledgeCallback implements AcknowledgePurchaseResponseListener {
    final BillingWrapper wrapper;
    final Purchase purchase;

    AcknowledgeCallback(BillingWrapper wrapper, Purchase purchase) {
        this.wrapper = wrapper;
        this.purchase = purchase;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult result) {
        // These steps run whatever the response code is.
        this.wrapper.processedPurchases.add(this.purchase);
        this.wrapper.listener.onPurchaseUpdated(this.purchase);
        DebugLog.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + this.purchase.getOriginalJson());
        // Event tracking is skipped when the order id is null or empty.
        if (!(this.purchase == null || TextUtils.isEmpty(this.purchase.getOrderId()))) {
            this.wrapper.trackPurchaseEvent(this.purchase, StringDecoder.decode(new byte[]{}, ""));
        }
    }
}

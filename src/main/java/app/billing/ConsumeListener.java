/*
 * Passes every consume result, whatever its code, to the wrapper listener's onSkuError as the
 * purchase token and the response code.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

class ConsumeListener implements ConsumeResponseListener {
    final BillingWrapper wrapper;

    ConsumeListener(BillingWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onConsumeResponse(BillingResult result, String purchaseToken) {
        this.wrapper.listener.onSkuError(purchaseToken, result.getResponseCode());
    }
}

/*
 * Sits between SkuDetailsQueryTask and the requester's listener; that listener is called for every
 * response, successful or not.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import app.report.DebugLog;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import strings.StringDecoder;

import java.util.List;

// Caches the returned sku details in the wrapper before handing them to the caller's listener
class SkuDetailsCacheListener implements SkuDetailsResponseListener {
    final SkuDetailsQueryTask task;

    SkuDetailsCacheListener(SkuDetailsQueryTask task) {
        this.task = task;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> skuDetailsList) {
        if (result.getResponseCode() == 0 && skuDetailsList != null) {
            // Locking the shared map means concurrent responses, and readers that also lock on it,
            // see whole updates; a repeated id overwrites the earlier entry.
            synchronized (this.task.wrapper.skuDetails) {
                for (SkuDetails skuDetails : skuDetailsList) {
                    DebugLog.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + skuDetails);
                    this.task.wrapper.skuDetails.put(skuDetails.getSku(), skuDetails);
                }
            }
        }
        // Called after the cache update, so the listener can already read the new entries.
        this.task.listener.onSkuDetailsResponse(result, skuDetailsList);
    }
}

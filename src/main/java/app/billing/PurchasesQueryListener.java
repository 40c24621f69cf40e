/*
 * Turns a successful purchase history response into Purchase objects wrapped in a PurchasesResult.
 * The wrapper then handles history through the same handlePurchasesResult path as owned purchases.
 * A non-zero code is logged with its debug message and goes no further.
 */
package app.billing;

import android.util.Log;
import app.report.DebugLog;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;

import strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;

class PurchasesQueryListener implements PurchaseHistoryResponseListener {
    final PurchaseQueryRunnable task;

    PurchasesQueryListener(PurchaseQueryRunnable task) {
        this.task = task;
    }

    @Override
    public void onPurchaseHistoryResponse(BillingResult result, List<PurchaseHistoryRecord> purchasesList) {
        try {
            if (result.getResponseCode() == 0) {
                List<Purchase> purchases = new ArrayList<>();
                // Each record is rebuilt from its JSON and signature. A null list or a JSON parse
                // failure falls into the catch below, and the whole batch is dropped.
                for (PurchaseHistoryRecord purchase : purchasesList) {
                    purchases.add(new Purchase(purchase.getOriginalJson(), purchase.getSignature()));
                }
                Purchase.PurchasesResult response = new Purchase.PurchasesResult(result, purchases);
                DebugLog.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + result + StringDecoder.decode(new byte[]{}, "") + response.getPurchasesList());
                this.task.wrapper.handlePurchasesResult(response);
                // Returning here skips the failure log below.
                return;
            }
            Log.d(StringDecoder.decode(new byte[]{}, ""), String.format(StringDecoder.decode(new byte[]{}, ""), result.getResponseCode(), result.getDebugMessage()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Receives billing outcomes: details query finished, in-app and subscription purchases, and
 * numeric purchase results.
 */
package app.billing;

public interface BillingListener {
    void onBillingQueryItemDetailsFinished();
    void onBillingIapPurchased(String originalJson, String signature);
    void onBillingSubscribePurchased(String originalJson);
    void onBillingPurchasesResult(int result);
}

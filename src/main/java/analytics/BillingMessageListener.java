/*
 * Forwards each billing callback to the game through the bridge's UnitySendMessage, using the
 * callback's name as the message. The payload is empty for a finished details query, a JSON object
 * of the purchase JSON and signature for an in-app purchase, the raw JSON for a subscription, and
 * the decimal result code for a purchases result.
 */
package analytics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The billing results, to the game, each named after its callback.
 */
class BillingMessageListener implements app.billing.BillingListener {
    final AnalyticsBridge bridge;

    BillingMessageListener(AnalyticsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onBillingQueryItemDetailsFinished() {
        bridge.UnitySendMessage("onBillingQueryItemDetailsFinished", "");
    }

    @Override
    public void onBillingIapPurchased(String originalJson, String signature) {
        try {
            // If building the JSON throws, the stack trace is printed and no message is sent.
            bridge.UnitySendMessage("onBillingIapPurchased",
                    new JSONObject().put("originalJson", originalJson).put("signature", signature).toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBillingSubscribePurchased(String originalJson) {
        bridge.UnitySendMessage("onBillingSubscribePurchased", originalJson);
    }

    @Override
    public void onBillingPurchasesResult(int result) {
        bridge.UnitySendMessage("onBillingPurchasesResult", String.valueOf(result));
    }
}

/*
 * Callback for one product-type details query, created with the manager whose completion and
 * success flags it sets.
 */
package app.billing;

import android.text.TextUtils;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

import strings.StringDecoder;

/**
 * Marks the query of one product type done (and whether it succeeded), then tells the game that the details are in.
 */
class ProductDetailsListener implements SkuDetailsResponseListener {
    final BillingManager manager;
    final String type;

    ProductDetailsListener(BillingManager manager, String type) {
        this.manager = manager;
        this.type = type;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> skuDetailsList) {
        // 0 is BillingResponseCode.OK. Any other code still marks the type done, but with its ok
        // flag false.
        boolean ok = result.getResponseCode() == 0;
        // The in-app flags are set when type equals a decoded constant; any other type sets the
        // subscription flags.
        if (TextUtils.equals(StringDecoder.decode(new byte[]{}, ""), type)) {
            manager.inAppQueryOk = ok;
            manager.inAppInitDone = true;
        } else {
            manager.subsQueryOk = ok;
            manager.subsInitDone = true;
        }
        // The game is notified after each type's response, so two queried types produce two
        // notices.
        if (BillingContext.listener != null) {
            BillingContext.listener.onBillingQueryItemDetailsFinished();
        }
    }
}

/*
 * Runnable that requests details for a list of product ids of one type. The response goes through
 * SkuDetailsCacheListener, which fills the wrapper's skuDetails map before calling the supplied
 * listener.
 */
package app.billing;

import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

class SkuDetailsQueryTask implements Runnable {
    final BillingWrapper wrapper;
    final List skus;
    final String skuType;
    final SkuDetailsResponseListener listener;

    SkuDetailsQueryTask(BillingWrapper wrapper, List skus, String skuType, SkuDetailsResponseListener listener) {
        this.wrapper = wrapper;
        this.skus = skus;
        this.skuType = skuType;
        this.listener = listener;
    }

    @Override
    public void run() {
        SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
        builder.setSkusList(skus).setType(skuType);
        // The cache listener reads the wrapper and listener back from this task.
        this.wrapper.billingClient.querySkuDetailsAsync(builder.build(), new SkuDetailsCacheListener(this));
    }
}

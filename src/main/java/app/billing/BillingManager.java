/*
 * Singleton that owns one BillingWrapper and passes price, type and purchase calls on to it; most
 * of those calls need initClient to have run first. setSkus records product ids and starts detail
 * queries, clearing one query flag per type. isBillingInitSuccess combines those query flags with
 * the init flags and the wrapper's readiness. Purchase updates from the wrapper reach the static
 * BillingContext listener only for registered ids.
 */
package app.billing;

import android.app.Activity;
import app.report.DebugLog;
import android.text.TextUtils;
import android.util.Log;

import androidx.collection.ArraySet;

import app.analytics.Analytics;

import com.android.billingclient.api.Purchase;

import strings.StringDecoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;

import org.json.JSONObject;

class BillingManager implements BillingWrapper.Listener {
    private static String TAG = StringDecoder.decode(new byte[]{}, "");
    private BillingWrapper billingWrapper;
    /**
     * Both start true, and querySkuDetails clears the one for the type it queries; this pair
     * satisfies isBillingInitSuccess only while both are still true.
     */
    boolean inAppQueryOk=true, subsQueryOk=true;
    /**
     * The other route to success: both must be true for isBillingInitSuccess to pass once a query
     * flag has been cleared.
     */
    boolean inAppInitDone=false, subsInitDone=false;

    /**
     * Ids registered through setSkus; onPurchaseUpdated forwards only purchases whose id is in one
     * of these sets.
     */
    private Set<String> inAppSkus, subsSkus;
    /**
     * The holder class is initialised on first access, which gives one lazily created instance.
     */
    public static BillingManager getInstance() {
        return BillingManager.SingletonHolder.instance;
    }
    private BillingManager() {
        inAppSkus = new ArraySet<>();
        subsSkus = new ArraySet<>();
    }
    public String getPriceCurrencyCode(String sku) {
        return billingWrapper.getPriceCurrencyCode(sku);
    }
    public boolean isSubscription(String sku) {
        return billingWrapper !=null && (billingWrapper.isSubscription(sku));
    }
    @Override
    public void onSkuError(String msg, int code) {
        Log.d(TAG, StringDecoder.decode(new byte[]{}, "")+msg + StringDecoder.decode(new byte[]{}, "") +code);
    }
    public long getPriceAmountMicros(String sku) {
        return billingWrapper.getPriceAmountMicros(sku);
    }
    public boolean purchaseWithIds(String sku, String accountId, String profileId) {
        boolean launched = billingWrapper.purchaseWithIds(sku, accountId, profileId);
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + launched);
        return launched;
    }
    public boolean purchase(String sku) {
        boolean launched = billingWrapper.purchase(sku);
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + launched);
        return launched;
    }

    public String getProductOriginalPrice(String productId) {
        return billingWrapper.getProductOriginalPrice(productId);
    }

    public String getProductPrice(String productId) {
        return billingWrapper.getProductPrice(productId);
    }

    /**
     * Destroys and drops the wrapper, so isSubscription and isBillingInitSuccess return false
     * until initClient runs again.
     */
    public void release(Activity act) {
        if(billingWrapper!=null) {
            billingWrapper.destroy();
            billingWrapper =null;
        }
    }
    /**
     * Example: the wrapper is ready, a query has cleared inAppQueryOk, subsQueryOk is true and
     * both init flags are false. That gives allSkuSupport 0 and allInitDone 0, so success is
     * false; setting both init flags makes it true.
     */
    public boolean isBillingInitSuccess() {
        boolean running = billingWrapper != null && billingWrapper.isReady();
        int allSkuSupport = (inAppQueryOk && subsQueryOk) ? 1 : 0;
        int allInitDone = (inAppInitDone && subsInitDone) ? 1 : 0;
        boolean success = billingWrapper!=null && running && (allInitDone!=0 || allSkuSupport != 0);
        Log.v(TAG,StringDecoder.decode(new byte[]{}, "")+success+
                StringDecoder.decode(new byte[]{}, "")+running+
                StringDecoder.decode(new byte[]{}, "")+ inAppQueryOk +
                StringDecoder.decode(new byte[]{}, "")+ subsQueryOk+
                StringDecoder.decode(new byte[]{}, "")+inAppInitDone+
                StringDecoder.decode(new byte[]{}, "")+subsInitDone);
        return success;
    }

    public void initClient(Activity act){
        billingWrapper =new BillingWrapper(act,this);
    }
    public  void onResume(Activity act){}
    @Override
    public void onConnected() {}
    @Override
    public void onResponseCode(int code){
        // Throws a NullPointerException if BillingContext.listener has not been set.
        BillingContext.listener.onBillingPurchasesResult(code);
    }

    public void queryPurchaseHistory(){
        // State 0 matches the response code that BillingSetupListener treats as a successful
        // setup; in any other state nothing is refreshed.
        if(billingWrapper!=null && billingWrapper.getConnectionState()==0) {
            billingWrapper.refreshSku(StringDecoder.decode(new byte[]{}, ""));
            billingWrapper.refreshSku(StringDecoder.decode(new byte[]{}, ""));
        }
    }
    private void querySkuDetails(String type,String[] skus) {

        // Only a missing wrapper or a negative state stops the query; other non-zero states still
        // let it through.
        if(billingWrapper==null || billingWrapper.getConnectionState()<=-1) return;
        ArrayList<String> items = new ArrayList<>(Arrays.asList(skus));
        // A type equal to the decoded constant clears the in-app flag; any other type clears the
        // subscription flag.
        if(TextUtils.equals(StringDecoder.decode(new byte[]{}, ""),type)){
            inAppQueryOk =false;
        } else {
            subsQueryOk =false;
        }
        billingWrapper.querySkuDetails(type, items, new ProductDetailsListener(this,type));
    }

    @Override
    public void onPurchaseUpdated(Purchase purchase) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "")+purchase.getSku());
        DebugLog.d(TAG, StringDecoder.decode(new byte[]{}, "")+purchase.toString());
        if(TextUtils.isEmpty(purchase.getSku())){
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        String payload = "";
        // Purchases that match neither branch are dropped without any callback.
        if(billingWrapper.isSubscriptionPurchase(purchase) && subsSkus.contains(purchase.getSku())) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            Analytics.logUserEventWithFlag(StringDecoder.decode(new byte[]{}, ""), 1, true);
            try {
                // The payload is the purchase JSON plus the current activity's package name; if
                // this step throws, the listener still receives the payload at its initial empty
                // value.
                JSONObject jsonObject = new JSONObject(purchase.getOriginalJson());
                jsonObject.put(StringDecoder.decode(new byte[]{}, ""), BillingContext.currentActivity.getPackageName());
                payload = jsonObject.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            BillingContext.listener.onBillingSubscribePurchased(payload);
        } else if (inAppSkus.contains(purchase.getSku())) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            Analytics.logUserEventWithFlag(StringDecoder.decode(new byte[]{}, ""), 1, true);
            BillingContext.listener.onBillingIapPurchased(purchase.getOriginalJson(),purchase.getSignature());
        }
    }
    /**
     * Ids accumulate across calls. Null or empty arrays are skipped, and every other array starts
     * a detail query for its type.
     */
    public void setSkus(String[] inappSkus, String[] subscriptionSkus) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        if(inappSkus!=null && inappSkus.length>0){
            inAppSkus.addAll(Arrays.asList(inappSkus));
            querySkuDetails(StringDecoder.decode(new byte[]{}, ""), inappSkus);
        }
        if(subscriptionSkus!=null && subscriptionSkus.length>0){
            subsSkus.addAll(Arrays.asList(subscriptionSkus));
            querySkuDetails(StringDecoder.decode(new byte[]{}, ""), subscriptionSkus);
        }
    }

    private static final class SingletonHolder {
        static final BillingManager instance = new BillingManager();
    }
}

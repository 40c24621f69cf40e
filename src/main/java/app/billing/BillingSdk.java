/*
 * Static facade over the BillingManager singleton. init records the activity, its package name and
 * the listener in BillingContext, then starts the client; the other calls forward to the manager.
 * queryProductDetails splits the ids by type before handing them over. The one-argument
 * launchBillingFlow uses the id saved by onLoginSuccess as both the account id and the profile id.
 */
package app.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;

import java.util.ArrayList;
import java.util.List;

/**
 * The billing calls of the SDK facade, over {@link BillingManager}.
 */
public class BillingSdk {

    /**
     * Empty until onLoginSuccess runs; a null id is stored as an empty string.
     */
    private static String accountId = "";

    private static BillingManager manager() {
        return BillingManager.getInstance();
    }

    /** Billing for the game's activity; the listener hears the game's results. */
    public static void init(Activity activity, BillingListener listener) {
        // The context fields are set before initClient runs, so code reading BillingContext, such
        // as ProductDetailsListener reading the listener, finds them filled.
        BillingContext.currentActivity = activity;
        BillingContext.packageName = activity.getPackageName();
        BillingContext.listener = listener;
        manager().initClient(activity);
    }

    public static boolean isBillingInitSuccess() {
        return manager().isBillingInitSuccess();
    }

    /** The product ids, each with its type (a subscription, else an in-app product). */
    public static void queryProductDetails(String[] productIds, String[] productTypes) {
        List<String> inApp = new ArrayList<>();
        List<String> subscriptions = new ArrayList<>();
        // An id is a subscription only when a type exists at its index and equals SkuType.SUBS.
        // For example, ids {gem, vip, coin} with types {inapp, subs} give inApp {gem, coin} and
        // subscriptions {vip}; with null types, every id goes to inApp.
        for (int i = 0; i < productIds.length; i++) {
            boolean subscription = productTypes != null && i < productTypes.length
                    && BillingClient.SkuType.SUBS.equals(productTypes[i]);
            (subscription ? subscriptions : inApp).add(productIds[i]);
        }
        manager().setSkus(inApp.toArray(new String[0]), subscriptions.toArray(new String[0]));
    }

    public static long getPriceAmountMicros(String sku) {
        return manager().getPriceAmountMicros(sku);
    }

    public static String getPriceCurrencyCode(String sku) {
        return manager().getPriceCurrencyCode(sku);
    }

    public static String getProductOriginalPrice(String sku) {
        return manager().getProductOriginalPrice(sku);
    }

    public static String getProductPrice(String sku) {
        return manager().getProductPrice(sku);
    }

    /** A purchase for the signed-in account once onLoginSuccess has named it (an empty id names none). */
    public static void launchBillingFlow(String sku) {
        // Before any onLoginSuccess call, both ids passed here are empty strings.
        manager().purchaseWithIds(sku, accountId, accountId);
    }

    public static void launchBillingFlow(String sku, String accountId, String profileId) {
        manager().purchaseWithIds(sku, accountId, profileId);
    }

    public static void queryPurchaseHistory() {
        manager().queryPurchaseHistory();
    }

    public static void onResume(Activity activity) {
        manager().onResume(activity);
    }

    public static void onDestroy(Activity activity) {
        manager().release(activity);
    }

    public static void onLoginSuccess(String id) {
        accountId = id == null ? "" : id;
    }
}

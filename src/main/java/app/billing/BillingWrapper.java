/*
 * Wraps a Play Billing BillingClient for one activity. The constructor builds the client with
 * pending purchases enabled and this object as the purchase listener, then starts a connection.
 * Requests go through runWhenReady, which runs them at once while connected is true and otherwise
 * starts a connection that carries the runnable. Product details live in skuDetails, locked on
 * that map, and the price getters, purchase launches and subscription checks read it. Purchase
 * updates, from the library or replayed by handlePurchasesResult, reach handlePurchase, which
 * acknowledges subscriptions and consumes other products through callback objects that hold this
 * wrapper.
 */
package app.billing;

import android.app.Activity;
import app.report.DebugLog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.collection.ArraySet;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import strings.StringDecoder;
import app.report.AdjustTracker;
import app.report.CrashReporter;
import purchase.PurchaseRecord;

public class BillingWrapper implements PurchasesUpdatedListener {
    /**
     * Log tag for the DebugLog and Log calls, decoded once when the class loads.
     */
    private static String TAG = StringDecoder.decode(new byte[]{

    }, "");

    /**
     * A reference to BillingClient
     **/
    BillingClient billingClient;
    /**
     * Receives connection, purchase, response-code and sku-error notices; onResponseCode is called
     * first on every purchase update.
     */
    final Listener listener;
    /**
     * True if billing service is connected now.
     */
    boolean connected;
    /**
     * Value of connectionState until the billing client has reported a response code
     */
    public static final int UNSET = -1;

    private static final String DEFAULT_VALUE = StringDecoder.decode(new byte[]{

    }, "");
    /**
     * Skus passed to querySkuDetailsRequest. The set is created on the first request and never
     * emptied here, so a sku starts at most one ConsumeRequestTask per wrapper.
     */
    private Set<String> pendingSkus;
    /**
     * Used to build the client, show toasts and launch the billing flow; getContext also returns
     * it.
     */
    private final Activity mActivity;

    public interface Listener {
        void onConnected();

        void onPurchaseUpdated(Purchase purchase);

        void onResponseCode(int responseCode);

        void onSkuError(String sku, int code);
    }

    public interface ErrorCallback {
        public void onError(int error);
    }

    /**
     * Details keyed by sku id; every lookup in this class synchronizes on this map.
     */
    final Map<String, SkuDetails> skuDetails = new HashMap<>();
    /**
     * Emptied before handlePurchasesResult replays a full purchase list.
     */
    final Set<Purchase> processedPurchases = new HashSet<>();
    /**
     * Stays UNSET until a response code is stored. isReady, and through it
     * launchBillingFlowWithIds, needs it to equal OK.
     */
    int connectionState = UNSET;
    /**
     * Skus grouped by the type given to querySkuDetails; subscriptionSkus is a fallback for the
     * subscription checks when no details are cached.
     */
    private Set<String> inAppSkus = new ArraySet<>();
    private Set<String> subscriptionSkus = new ArraySet<>();

    public BillingWrapper(Activity activity, Listener listener) {
        DebugLog.d(StringDecoder.decode(new byte[]{

        }, ""), StringDecoder.decode(new byte[]{

        }, ""));
        this.mActivity = activity;
        this.listener = listener;
        // The library's builder requires enablePendingPurchases. Passing this as the listener
        // routes every purchase update to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(activity).enablePendingPurchases().setListener(this).build();
        DebugLog.d(StringDecoder.decode(new byte[]{

        }, ""), StringDecoder.decode(new byte[]{

        }, ""));
        // Starts connecting at once and hands a ServiceConnectedRunnable for this wrapper to the
        // setup listener.
        executeServiceRequest(new ServiceConnectedRunnable(this));
    }

    /**
     * When connected is false, each call starts its own connection attempt carrying the runnable;
     * runnables are not queued here.
     */
    private void runWhenReady(Runnable runnable) {
        if (connected) {
            runnable.run();
        } else {
            executeServiceRequest(runnable);
        }
    }

    /**
     * Returns an empty string when no details are cached for the sku or the cached entry is null;
     * the other price getters below follow the same pattern.
     */
    public String getPriceCurrencyCode(final String sku) {
        synchronized (skuDetails) {
            if (skuDetails.containsKey(sku)) {
                SkuDetails d = skuDetails.get(sku);
                if (d != null) {
                    return d.getPriceCurrencyCode();
                }
            }
        }
        return "";
    }

    /**
     * Cached details decide by comparing their type with a decoded constant. Without them, a sku
     * counts as a subscription if querySkuDetails listed it under a non-in-app type or if it
     * starts with a decoded prefix.
     */
    public boolean isSubscription(final String sku) {
        synchronized (skuDetails) {
            if (skuDetails.containsKey(sku)) {
                SkuDetails d = skuDetails.get(sku);
                return TextUtils.equals(d.getType(), StringDecoder.decode(new byte[]{

                }, ""));
            }
            return subscriptionSkus.contains(sku) || sku.startsWith(StringDecoder.decode(new byte[]{

            }, ""));
        }
    }

    /**
     * Handle a callback that purchases were updated from the Billing library
     */
    @Override
    public void onPurchasesUpdated(BillingResult result, @Nullable List<Purchase> purchases) {
        final int responseCode = result.getResponseCode();
        // The listener hears the response code for every outcome, before any purchase is handled.
        listener.onResponseCode(responseCode);
        // Purchases are handled only for OK with a non-null list; OK with a null list falls
        // through to the final log branch.
        if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            // A user cancel is logged and a short toast appears on the activity; any other code is
            // only logged below.
            DebugLog.d(TAG, StringDecoder.decode(new byte[]{

            }, ""));
            Toast.makeText(mActivity, StringDecoder.decode(new byte[]{

            }, ""), Toast.LENGTH_SHORT).show();
        } else {
            DebugLog.d(TAG, StringDecoder.decode(new byte[]{

            }, "") + responseCode + result.getDebugMessage());
        }
    }

    final void trackPurchaseEvent(Purchase purchase, String curr) {
        // Nothing is reported for a null purchase, or when the purchase's sku has no cached
        // details.
        if (null == purchase) return;
        SkuDetails sku = getSkuDetails(purchase.getSku());
        if (null == sku) return;

        String eventName = StringDecoder.decode(new byte[]{

        }, "");
        // When curr equals a decoded constant, the event name switches to a second decoded name.
        if (TextUtils.equals(curr, StringDecoder.decode(new byte[]{

        }, ""))) {
            eventName = StringDecoder.decode(new byte[]{

            }, "");
        }
        // Converts micros to units: 4990000 micros gives 4.99.
        double price = sku.getPriceAmountMicros() / 1000000.0;
        String currency = sku.getPriceCurrencyCode();
        String orderID = purchase.getOrderId();
        try {
            // Each report has its own try, so a failure in the revenue tracker does not stop the
            // crash reporter event.
            AdjustTracker.trackRevenueKeyEvent(eventName, price, currency, orderID);
        } catch (Exception x) {
            x.printStackTrace();
        }
        try {
            // Reads BillingContext.currentActivity, which BillingSdk.init sets; any exception
            // here, including one from a null activity, is printed and swallowed.
            CrashReporter.onEvent(BillingContext.currentActivity.getApplicationContext(), eventName, sku.getPrice() + StringDecoder.decode(new byte[]{

            }, "") + currency + StringDecoder.decode(new byte[]{

            }, "") + sku.getPriceAmountMicros());

        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    /**
     * Handle a result from querying of purchases and report an updated list to the listener
     */

    void handlePurchasesResult(Purchase.PurchasesResult purchasesResult) {
        // A missing client or a non-OK query is only logged, and processedPurchases is left as it
        // was.
        if (null == billingClient || purchasesResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            DebugLog.d(TAG, StringDecoder.decode(new byte[]{

            }, "") + purchasesResult.getResponseCode()
                    + StringDecoder.decode(new byte[]{

            }, ""));
            return;
        }
        DebugLog.d(TAG, StringDecoder.decode(new byte[]{

        }, ""));
        // After the processed set is cleared, the list is replayed as a synthetic OK update. The
        // listener then receives OK through onResponseCode, and each purchase goes through
        // handlePurchase.
        processedPurchases.clear();
        onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), purchasesResult.getPurchasesList());
    }

    /**
     * Handle a purchase
     */
    private void handlePurchase(final Purchase purchase) {

        PurchaseRecord builder = new PurchaseRecord();
        builder.packageName = BillingContext.packageName;
        builder.sku = purchase.getSku();
        DebugLog.d(TAG, String.format(StringDecoder.decode(new byte[]{

        }, ""), purchase.getPurchaseTime(), purchase.getPurchaseState(), purchase.getOriginalJson()));
        // only purchases in state 1 are acknowledged or consumed
        if (purchase.getPurchaseState() != 1) {
            // In Play Billing, state 1 is PURCHASED, so pending purchases return here without
            // being acknowledged or consumed.
            return;
        }
        // Subscriptions are acknowledged and everything else is consumed, which lets in-app
        // products be bought again. Each callback gets this wrapper and the purchase.
        if (isSubscriptionPurchase(purchase)) {
            final com.android.billingclient.api.AcknowledgePurchaseParams ack = com.android.billingclient.api.AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();
            billingClient.acknowledgePurchase(ack, new AcknowledgeCallback(this, purchase));

        } else {
            final com.android.billingclient.api.ConsumeParams consumeParams =
                    com.android.billingclient.api.ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
            billingClient.consumeAsync(consumeParams, new PurchaseConsumeListener(this, purchase));

        }
        DebugLog.d(TAG, StringDecoder.decode(new byte[]{

        }, "") + purchase + StringDecoder.decode(new byte[]{

        }, "") + purchase.getSignature() + purchase.isAcknowledged());

    }

    /**
     * Start a purchase flow
     */
    public boolean purchaseWithIds(final String sku, String accountId, String profileId) {
        // Returns false without launching when the sku has no cached details; the lock is held
        // through the whole launch.
        synchronized (skuDetails) {
            if (!skuDetails.containsKey(sku)) {
                return false;
            }
            return launchBillingFlowWithIds(skuDetails.get(sku), accountId, profileId);
        }
    }

    /**
     * Empty ids make the launch leave out the account and profile ids.
     */
    public boolean purchase(final String sku) {
        return purchaseWithIds(sku, "", "");
    }

    public void executeServiceRequest(Runnable runnable) {
        // Every call starts a new connection on the client; the BillingSetupListener holds the
        // runnable.
        billingClient.startConnection(new BillingSetupListener(this, runnable));
    }

    public void destroy() {
        DebugLog.d(TAG, StringDecoder.decode(new byte[]{

        }, ""));
        // The connection is ended and the reference dropped only when the client reports ready;
        // otherwise the client is kept.
        if (billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
            billingClient = null;
        }
    }

    /**
     * Returns the value Billing client response code or UNSET if the
     * clients connection response was not received yet.
     */
    public int getConnectionState() {
        return connectionState;
    }

    /**
     * Returns 0 when nothing usable is cached for the sku.
     */
    public long getPriceAmountMicros(final String sku) {
        synchronized (skuDetails) {
            if (skuDetails.containsKey(sku)) {
                SkuDetails d = skuDetails.get(sku);
                if (d != null) {
                    return d.getPriceAmountMicros();
                }
            }
        }
        return 0;
    }

    public String getProductOriginalPrice(String sku) {
        synchronized (skuDetails) {
            if (skuDetails.containsKey(sku)) {
                SkuDetails d = skuDetails.get(sku);
                if (d != null) {
                    return d.getOriginalPrice();
                }
            }
        }
        return "";
    }

    public String getProductPrice(final String sku) {
        synchronized (skuDetails) {
            if (skuDetails.containsKey(sku)) {
                SkuDetails d = skuDetails.get(sku);
                if (d != null) {
                    return d.getPrice();
                }
            }
        }
        return "";
    }

    /**
     * Returns null for a sku with no cached details.
     */
    public SkuDetails getSkuDetails(final String sku) {
        synchronized (skuDetails) {
            if (skuDetails.containsKey(sku)) {
                return skuDetails.get(sku);
            }
        }
        return null;
    }

    public Context getContext() {
        return mActivity;
    }

    /**
     * Checks connectionState, not the connected flag that runWhenReady uses.
     */
    boolean isReady() {
        return connectionState == BillingClient.BillingResponseCode.OK;
    }

    public void refreshSku(final String sku) {
        // Runs a PurchaseQueryRunnable for the sku, now or after a new connection.
        runWhenReady(new PurchaseQueryRunnable(this, sku));
    }

    /**
     * Uses the same rule as isSubscription, keyed by the purchase's sku.
     */
    public boolean isSubscriptionPurchase(Purchase purchase) {
        synchronized (skuDetails) {
            if (skuDetails.containsKey(purchase.getSku())) {
                SkuDetails d = skuDetails.get(purchase.getSku());
                return TextUtils.equals(d.getType(), StringDecoder.decode(new byte[]{

                }, ""));
            }
            return subscriptionSkus.contains(purchase.getSku()) || purchase.getSku().startsWith(StringDecoder.decode(new byte[]{

            }, ""));

        }
    }

    public boolean isSubscriptionSupported() {
        // Asks the client about a decoded feature name; a non-OK code is logged and gives false.
        final BillingResult responseCode = billingClient.isFeatureSupported(StringDecoder.decode(new byte[]{

        }, ""));
        if (responseCode.getResponseCode() != BillingClient.BillingResponseCode.OK)
            DebugLog.d(TAG, StringDecoder.decode(new byte[]{

            }, "") + responseCode.getResponseCode());
        return responseCode.getResponseCode() == BillingClient.BillingResponseCode.OK;
    }

    public void querySkuDetails(final String skuType,
                                final List<String> skuList,
                                final com.android.billingclient.api.SkuDetailsResponseListener listener) {
        // skuList goes into inAppSkus when skuType equals a decoded constant and into
        // subscriptionSkus for any other type. This happens before the query runs, so the
        // subscription checks can use it even if no details arrive.
        if (TextUtils.equals(StringDecoder.decode(new byte[]{

        }, ""), skuType)) {
            inAppSkus.addAll(skuList);
        } else {
            subscriptionSkus.addAll(skuList);
        }
        runWhenReady(new SkuDetailsQueryTask(this, skuList, skuType, listener));

    }

    public void querySkuDetailsRequest(String sku, String requestId) {
        // The first call creates the set. Later calls for a sku already in it are logged and
        // return, whatever the requestId.
        if (pendingSkus == null) {
            pendingSkus = new HashSet<>();
        } else if (pendingSkus.contains(sku)) {
            DebugLog.v(TAG, StringDecoder.decode(new byte[]{

            }, ""));
            return;
        }

        pendingSkus.add(sku);
        ConsumeListener consumeListener = new ConsumeListener(this);
        runWhenReady(new ConsumeRequestTask(this, sku, consumeListener));

    }

    /**
     * Start purchase flow
     */
    public boolean launchBillingFlow(final SkuDetails sku) {
        return launchBillingFlowWithIds(sku, "", "");
    }

    public boolean launchBillingFlowWithIds(final SkuDetails sku, String accountId, String profileId) {
        // Returns false without attempting a launch unless connectionState is OK.
        if (!isReady()) {
            return false;
        }
        boolean success = true;
        Log.v(TAG, StringDecoder.decode(new byte[]{

        }, "") + accountId + StringDecoder.decode(new byte[]{

        }, "") + profileId);
        BillingFlowParams params;
        // The ids are attached only when both are non-empty; for example, ("acc", "") launches
        // with neither id.
        if (!TextUtils.isEmpty(accountId) && !TextUtils.isEmpty(profileId)) {
            params = BillingFlowParams.newBuilder()
                    .setSkuDetails(sku)
                    .setObfuscatedAccountId(accountId)
                    .setObfuscatedProfileId(profileId)
                    .build();
        } else {
            params = BillingFlowParams.newBuilder()
                    .setSkuDetails(sku)
                    .build();
        }
        final BillingResult result = billingClient.launchBillingFlow(mActivity, params);
        // A non-OK launch result gives false. The purchase outcome itself arrives later through
        // onPurchasesUpdated.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            success = false;
        }
        return success;
    }

    /**
     * Query purchases once the billing client is connected
     */
    public void queryPurchases() {
        // Runs a PurchaseRefreshRunnable now, or after a new connection when not connected.
        runWhenReady(new PurchaseRefreshRunnable(this));
    }


}

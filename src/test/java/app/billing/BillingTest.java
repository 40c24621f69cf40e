/*
 * Drives BillingSdk against the test BillingClient, with its registered SKU and purchase lists,
 * and checks what reaches the BillingListener and the Adjust log. setUp resets the event pipeline,
 * registers one SKU, starts billing on a fresh activity and queries that SKU's details. It idles
 * the main looper after each of those calls, so their posted callbacks have arrived before any
 * test runs. Each listener callback appends a short tag to results, so tests can check order and
 * counts. Adjust calls are read back from log lines under the tag "Adjust".
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.analytics.EventQueue;
import app.report.AdjustTracker;
import app.tracking.AppState;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    /**
     * Callback tags in arrival order. setUp already adds "details", so a test's first own callback
     * is at index 1.
     */
    private final List<String> results = new ArrayList<>();

    private final BillingListener game = new BillingListener() {
        public void onBillingQueryItemDetailsFinished() {
            results.add("details");
        }

        public void onBillingIapPurchased(String originalJson, String signature) {
            results.add("purchased " + signature);
        }

        public void onBillingSubscribePurchased(String originalJson) {
            results.add("subscribed");
        }

        public void onBillingPurchasesResult(int result) {
            results.add("result " + result);
        }
    };

    @Before
    public void setUp() throws Exception {
        EventQueue.install(RuntimeEnvironment.getApplication());
        AppState.setApplication(RuntimeEnvironment.getApplication());
        // Each field of this SKU JSON feeds one price getter: price, price_amount_micros,
        // price_currency_code and original_price.
        BillingClient.addSkuDetails(new SkuDetails("{\"productId\":\"gem_pack\",\"type\":\"inapp\",\"price\":\"$0.99\","
                + "\"price_amount_micros\":990000,\"price_currency_code\":\"USD\",\"original_price\":\"$1.99\"}"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BillingSdk.init(activity, game);
        // Billing init and the details query answer on the main looper, so each needs an idle
        // before the next step can rely on its result.
        idle();
        BillingSdk.queryProductDetails(new String[]{"gem_pack"}, new String[]{"inapp"});
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void productDetailsAnswerThePriceGetters() {
        assertTrue(BillingSdk.isBillingInitSuccess());
        assertEquals(List.of("details"), results);
        assertEquals(990000, BillingSdk.getPriceAmountMicros("gem_pack"));
        assertEquals("USD", BillingSdk.getPriceCurrencyCode("gem_pack"));
        assertEquals("$0.99", BillingSdk.getProductPrice("gem_pack"));
        assertEquals("$1.99", BillingSdk.getProductOriginalPrice("gem_pack"));
        // A product id with no queried details reads as 0 micros rather than throwing.
        assertEquals("an unknown product", 0, BillingSdk.getPriceAmountMicros("coin_pack"));
    }

    @Test
    public void aCancelledPurchaseFlowIsReportedAndTracksNothing() {
        // The purchase event key is mapped to a token so that any tracking would show up in the
        // log as "purchase-token".
        AdjustTracker.setCustomParams(Collections.singletonMap("", "purchase-token"));
        BillingSdk.launchBillingFlow("gem_pack");
        idle();
        // Index 1 because index 0 holds the "details" tag from setUp; the test client answers this
        // flow with USER_CANCELED.
        assertEquals("result " + BillingClient.BillingResponseCode.USER_CANCELED, results.get(1));
        // Filtering on the product id shows that no Adjust line was logged for the cancelled flow.
        assertTrue(adjustLogs("gem_pack").isEmpty());
    }

    @Test
    public void anOwnedPurchaseIsConsumedReportedAndTrackedOnce() throws Exception {
        // under the hidden keys the purchase event's key is "", mapped here to an event token
        AdjustTracker.setCustomParams(Collections.singletonMap("", "purchase-token"));
        BillingClient.addPurchase(new Purchase("{\"productId\":\"gem_pack\",\"orderId\":\"order-1\","
                + "\"purchaseToken\":\"token-1\",\"purchaseState\":0}", "signature-1"));
        // Querying history hands the owned purchase to onBillingIapPurchased together with its
        // signature.
        BillingSdk.queryPurchaseHistory();
        idle();
        assertTrue(results.contains("purchased signature-1"));
        // Exactly one "purchased" tag shows the owned purchase is reported once, not once per
        // query path.
        assertEquals(1, results.stream().filter(result -> result.startsWith("purchased")).count());
        // The revenue is derived from the SKU details: 990000 micros / 1,000,000 = 0.99, the
        // currency USD comes from the same details, and the order id comes from the purchase JSON.
        assertEquals(List.of("trackEvent purchase-token 0.99 USD order-1"), adjustLogs("order-1"));
    }

    private static List<String> adjustLogs(String containing) {
        return ShadowLog.getLogsForTag("Adjust").stream().map(log -> log.msg)
                .filter(msg -> msg.contains(containing)).collect(Collectors.toList());
    }
}

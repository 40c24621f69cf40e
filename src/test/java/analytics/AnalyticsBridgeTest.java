/*
 * Tests the bridge that links the game to ads, billing, attribution and LTV under Robolectric.
 * setUp installs the event queue, inits the bridge with the application and builds an activity.
 * startAds starts the ad SDK with one unit, gives a MAX network config and attaches a container.
 * It then registers a SKU and queries its details, idling the looper after each step. What the
 * game receives is read back from log lines under the UnityPlayer tag.
 */
package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.appsflyer.independent.AppStateHolder;
import com.appsflyer.independent.AppsFlyerLib;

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
import app.report.AdSdkInitializer;
import ltv.LtvTracker;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsBridgeTest {

    private final AnalyticsBridge bridge = AnalyticsBridge.getInstance();
    private Application app;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        EventQueue.install(app);
        bridge.init(app);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The game's start of ads and billing; the unit ids are what init would take from the remote config, whose keys
     * are hidden. */
    private void startAds() {
        AdSdkInitializer.initWithRealUnits(app, Collections.singletonMap("", "unit-bridge"), false);
        bridge.setAdsNewConfig("{\"\":[{\"\":\"max\"}]}");
        bridge.initAds(activity, new FrameLayout(activity));
        idle();
        BillingClient.addSkuDetails(detailsOf("coin_pack"));
        bridge.queryProductDetails(new String[]{"coin_pack"}, new String[]{"inapp"});
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> toGame() {
        // Each message sent to the game is one log line under UnityPlayer; only its text is kept,
        // in log order.
        return ShadowLog.getLogsForTag("UnityPlayer").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void outsideTheMainProcessNothingPastTheStateHolderStarts() {
        // Initing the attribution SDK alone only stores the application context, so nothing logs
        // under the Adjust, Crashlytics or NetOptManager tags.
        AppsFlyerLib.getInstance().init(app);
        assertSame(app, AppStateHolder.getContext());
        assertTrue(ShadowLog.getLogsForTag("Adjust").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("FirebaseCrashlytics").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("NetOptManager").isEmpty());
    }

    @Test
    public void messagesReachTheGameOnlyOnceEnabled() {
        startAds();
        // Before enableUnitySend, a null callback's message never reaches the game's log.
        bridge.setCallback(null);
        idle();
        assertTrue(toGame().isEmpty());

        bridge.enableUnitySend();
        bridge.launchBillingFlow("coin_pack");
        bridge.setCallback(null);
        idle();
        assertTrue(toGame().contains(".onBillingPurchasesResult(1)"));
        // The second null callback does reach the game, as onError with empty error and msg
        // fields.
        assertTrue(toGame().contains(".onError({\"error\":\"\",\"msg\":\"\"})"));
    }

    @Test
    public void aTouchedRewardedAdShowsAndItsEventsReachTheGame() {
        bridge.enableUnitySend();
        startAds();
        // Returns true here because startAds left a rewarded ad for shop ready.
        assertTrue(bridge.touchAndShowRewardedAd("shop"));
        idle();
        assertEquals(List.of(".onVideoAdShow(shop)", ".onVideoAdRewarded(shop)", ".onVideoAdClosed(shop)"),
                toGame().stream().filter(message -> message.startsWith(".onVideoAd")).collect(Collectors.toList()));
        // The reward stays pending after the show, and a later showRewardedVideo for the placement
        // clears it.
        assertTrue(bridge.rewardPending);
        bridge.showRewardedVideo("shop");
        assertFalse(bridge.rewardPending);
    }

    @Test
    public void theFacadeAnswersThroughItsParts() {
        startAds();
        // The amount comes from price_amount_micros, 2500000 / 1000000 = 2.5, not from the
        // localized "2,50 €" text.
        assertEquals(2.5, bridge.getBillingPriceAmount("coin_pack"), 0);
        assertEquals("EUR", bridge.getBillingPriceCurrencyCode("coin_pack"));

        LtvTracker.getInstance().init();
        bridge.onUpdateLtv24HJson("{\"\":1.0}");
        AppsFlyerLib.getInstance().testOnRevenue(1.5);
        // A revenue of 1.5 reported after the 24-hour config must produce a Firebase Analytics log
        // line.
        assertFalse("the revenue reaches LTV", ShadowLog.getLogsForTag("FirebaseAnalytics").isEmpty());
    }

    private static SkuDetails detailsOf(String sku) {
        try {
            return new SkuDetails("{\"productId\":\"" + sku + "\",\"type\":\"inapp\",\"price\":\"2,50 €\","
                    + "\"price_amount_micros\":2500000,\"price_currency_code\":\"EUR\"}");
        } catch (org.json.JSONException e) {
            // A malformed JSON literal fails the test, so callers need not handle JSONException.
            throw new AssertionError(e);
        }
    }
}

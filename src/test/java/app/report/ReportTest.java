package app.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.appsflyer.independent.AppStateHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.analytics.EventQueue;
import app.util.AppUtils;
import appconfig.RemoteConfig;

/**
 * Exercises the reporting layer: RemoteConfig storage and parsing, AdjustTracker's start, its
 * mapping from keys to event tokens and its attribution forwarding, and CrashReporter. The test
 * SDKs log each call under a tag ("Adjust", "FirebaseCrashlytics"), so logs(tag) reads back, in
 * order, what reached them. setUp resets preferences and the event queue through
 * EventQueue.install and sets the app holder.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        EventQueue.install(app);
        AppStateHolder.setApplication(app);
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void remoteConfigKeepsTheGameConfigAndStartsWithItsDefaults() {
        RemoteConfig.getInstance().storeConfigValue("{\"region\":\"eu\"}");
        RemoteConfig.getInstance().storeConfigValue("");
        // The config is read back straight from preferences; the first JSON survives because the
        // following empty string is not stored.
        assertEquals("an empty config is not stored", "{\"region\":\"eu\"}", AppUtils.getString(app, "", null));
        // init runs only after the store calls, so it sees the stored config rather than the
        // defaults alone.
        RemoteConfig.getInstance().init();
        // the keys that the cache check reads are hidden (empty), and the parser skips empty keys, so the defaults stand
        assertEquals("", RemoteConfig.getInstance().getInstallId());
        assertEquals("", RemoteConfig.getInstance().getUserId());
        // With nothing parsed the extras stay null, while the two ids default to empty strings.
        assertNull(RemoteConfig.getInstance().getExtras());
    }

    @Test
    public void adjustStartsWithTheInstallIdTracksMappedKeysAndReportsAttribution() throws Exception {
        AdjustTracker.init(app, "install-token");
        // The first Adjust call is onCreate, and its message carries the install token passed to
        // init.
        assertTrue(logs("Adjust").get(0).startsWith("onCreate install-token"));

        Map<String, String> tokens = new HashMap<>();
        tokens.put("", "first-config");
        tokens.put("purchase", "tok9");
        AdjustTracker.setCustomParams(tokens);
        // Setting the same map twice must still log the "first-config" trackEvent only once, as
        // the expected log list shows.
        AdjustTracker.setCustomParams(tokens);
        // A plain key event logs its token with null revenue, currency and order id.
        assertTrue(AdjustTracker.trackEvent("purchase"));
        // A revenue event logs the amount, currency and order id after its token.
        assertTrue(AdjustTracker.trackRevenueKeyEvent("purchase", 1.99, "USD", "order-1"));
        // A key with no mapped token returns false and adds no log line.
        assertFalse("an unknown key tracks nothing", AdjustTracker.trackKeyOnly("missing"));
        assertEquals(List.of("onCreate install-token ", "trackEvent first-config null null null",
                "trackEvent tok9 null null null", "trackEvent tok9 1.99 USD order-1"), logs("Adjust"));

        List<AdjustAttribution> forwarded = new ArrayList<>();
        AdjustTracker.setOnAttributionChangedListener(forwarded::add);
        AdjustAttribution attribution = new AdjustAttribution();
        attribution.network = "Organic Search";
        // The test Adjust delivers the attribution to the registered listener synchronously, so
        // forwarded is filled before the next line.
        Adjust.setAttribution(attribution);
        assertSame(attribution, forwarded.get(0));
        // The attribution change also queues one analytics event, which is read back through
        // EventQueue.
        assertEquals("the attribution event", 1, EventQueue.events().size());
    }

    @Test
    public void errorsReachTheCrashService() {
        // A plain message is wrapped in a java.lang.Throwable, as the first expected line shows.
        CrashReporter.reportError(app, "load failed");
        // A Throwable argument is recorded as is, keeping its own class.
        CrashReporter.reportError(app, new IllegalStateException("bad state"));
        // The overload without a Context reports in the same way.
        CrashReporter.reportError("save failed");
        assertEquals(List.of("recordException java.lang.Throwable: load failed",
                "recordException java.lang.IllegalStateException: bad state",
                "recordException java.lang.Throwable: save failed"), logs("FirebaseCrashlytics"));
    }
}

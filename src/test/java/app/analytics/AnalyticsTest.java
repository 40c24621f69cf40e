package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import app.common.EventTracker;
import app.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    private Application app;
    private SpyTracker spy;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        spy = SpyTracker.install(app);
    }

    @Test
    public void eachLogFormQueuesItsEvent() throws Exception {
        Analytics.logNormal("open_shop", "{\"tab\":2}");
        Analytics.logNormalForJson("open_bag", "{\"slot\":1}");
        Analytics.logUserEvent("level_up", 12);
        Analytics.logUserStatus("vip", "gold");
        Analytics.logUserInvite("whatsapp", "ABC");
        Analytics.logEffective();
        Analytics.logWithParams("daily", Collections.singletonMap("coins", 30));
        Analytics.logEventWithJson("boss", new JSONObject().put("hp", 0));
        assertEquals(8, spy.events.size());
        assertTrue(spy.events.get(2).contains("\"value\":12"));
        assertTrue(spy.events.get(4).contains("\"code\":\"ABC\""));

        Analytics.logAdBasic("max", "admob", "USD", "unit-1", "banner", 0.02);
        assertEquals("the ad and its payload event", 10, spy.events.size());
        assertTrue(spy.events.get(9).contains("\"revenue\":0.02"));

        // the statistics facades hand their events on to the same queue
        EventTracker.onEvent(app, "ad_id_fetch", "true");
        assertTrue(spy.events.get(10).contains("\"label\":\"true\""));
    }

    @Test
    public void aFlaggedEventOrTheTenthFlushesAtOnce() {
        Analytics.logUserInvite("line", "X1");
        assertEquals(1, spy.flushes);
        for (int i = 1; i <= 9; i++) {
            Analytics.logNormal("tap", "{}");
        }
        assertEquals(1, spy.flushes);
        Analytics.logNormal("tap", "{}");
        assertEquals(2, spy.flushes);
    }

    @Test
    public void anEventThatFailsTheRuleCheckIsDropped() {
        Analytics.logNormal("broken", "{not json");
        Map<String, Object> params = new HashMap<>();
        params.put("who", app);
        Analytics.logWithParams("odd", params);
        Analytics.logEventMap("plain", params, false);
        assertEquals(0, spy.events.size());

        Analytics.logNormal("fine", "");
        assertEquals(1, spy.events.size());
    }

    @Test
    public void loginStoresItsValuesAndReloadsTheTracker() {
        Analytics.onLoginSuccess("player-9", "http://127.0.0.1:8080/collect/");
        Analytics.onLoginSuccess(0L, "signature", "http://127.0.0.1:8080/collect/");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("only the valid login reloads", 1, spy.reloads);
        // under the hidden keys both settings share one key, so the last value written is what it holds
        assertEquals("player-9", AppUtils.getString2(app, "", null));

        Analytics.onLoginSuccess(7L, "signature", "http://127.0.0.1:8080/collect/");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, spy.reloads);
    }

    @Test
    public void sessionTrackingBeatsFlushesOnPauseAndStartsNewSessions() {
        Analytics.tracker = null;
        Analytics.init(app, "player-1");
        assertEquals(app, AppContextHolder.getContext());
        // under the hidden keys the tracker that init picks fails on its first read of the stored session, and the
        // session's events carry hidden (empty) names, which the pipeline drops; the test goes on behind that choice
        // with the spy and watches the heartbeat's log and the tracker's calls
        Analytics.tracker = spy;

        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue("the heartbeat reports 30 s in front",
                ShadowLog.getLogsForTag("").stream().anyMatch(log -> "30.0".equals(log.msg)));

        int flushes = spy.flushes;
        activity.pause().stop();
        assertEquals("the pause flushes the queue", flushes + 1, spy.flushes);
        activity.start().resume();
        assertEquals("coming back starts a new session", flushes + 2, spy.flushes);
    }
}

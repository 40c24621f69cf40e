package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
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
import strings.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        EventQueue.install(app);
    }

    @After
    public void tearDown() {
        // the next test's helpers read the real preferences
        set(AppUtils.class, null, "sharedPreferences", null);
    }

    /**
     * Gets a flush past two checks that hidden strings make fail: the network check asks for the system service under
     * a hidden name, given here the connectivity service under that name; the session id and the last-seen time are
     * read under one hidden prefs key, answered here each as its own type.
     */
    private void passTheHiddenChecks() {
        shadowOf(app).setSystemService(StringDecoder.decode(new byte[]{}, ""),
                app.getSystemService(Context.CONNECTIVITY_SERVICE));
        SharedPreferences stored = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
        set(AppUtils.class, null, "sharedPreferences", Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SharedPreferences.class}, (proxy, method, args) -> method.getName().equals("getString")
                        ? "session-1" : method.getName().equals("getLong") ? 1L : method.invoke(stored, args)));
    }

    private static void set(Class<?> owner, Object target, String name, Object value) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The uploads and registrations tried so far, once the tracker's upload thread is idle: under the hidden strings
     * each one fails (the addresses are hidden) and reports its address to the crash service.
     */
    private static int attempts() throws Exception {
        Field upload = EventUploader.class.getDeclaredField("uploadHandler");
        upload.setAccessible(true);
        shadowOf(((Handler) upload.get(Analytics.tracker)).getLooper()).idle();
        return ShadowLog.getLogsForTag("FirebaseCrashlytics").size();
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
        List<String> events = EventQueue.events();
        assertEquals(8, events.size());
        assertTrue(events.get(2).contains("\"value\":12"));
        assertTrue(events.get(4).contains("\"code\":\"ABC\""));

        Analytics.logAdBasic("max", "admob", "USD", "unit-1", "banner", 0.02);
        events = EventQueue.events();
        assertEquals("the ad and its payload event", 10, events.size());
        assertTrue(events.get(9).contains("\"revenue\":0.02"));

        // the statistics facades hand their events on to the same queue
        EventTracker.onEvent(app, "ad_id_fetch", "true");
        assertTrue(EventQueue.events().get(10).contains("\"label\":\"true\""));
    }

    @Test
    public void aFlaggedEventTheTenthAndTheTimerFlushAndAFailedUploadPutsItsBatchBack() throws Exception {
        passTheHiddenChecks();
        // registration reads its status and its data under one hidden key, so it never succeeds: the test marks it done
        set(EventUploader.class, Analytics.tracker, "registered", true);

        Analytics.logUserInvite("line", "X1");
        assertEquals(1, attempts());
        List<String> events = EventQueue.events();
        assertEquals("the failed upload puts its batch back", 1, events.size());
        assertTrue(events.get(0).contains("X1"));

        for (int i = 1; i <= 9; i++) {
            Analytics.logNormal("tap", "{}");
        }
        assertEquals(1, attempts());
        Analytics.logNormal("tap", "{}");
        assertEquals(2, attempts());
        assertEquals(11, EventQueue.events().size());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("the 60-second timer", 3, attempts());
    }

    @Test
    public void anEventThatFailsTheRuleCheckIsDropped() {
        Analytics.logNormal("broken", "{not json");
        Map<String, Object> params = new HashMap<>();
        params.put("who", app);
        Analytics.logWithParams("odd", params);
        Analytics.logEventMap("plain", params, false);
        assertEquals(0, EventQueue.events().size());

        Analytics.logNormal("fine", "");
        assertEquals(1, EventQueue.events().size());
    }

    @Test
    public void aValidLoginStoresItsValuesAndReloadsTheTracker() throws Exception {
        passTheHiddenChecks();
        Analytics.onLoginSuccess(0L, "signature", "http://127.0.0.1:8080/collect/");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("an invalid login reloads nothing", 0, attempts());

        // the reload registers anew
        Analytics.onLoginSuccess("player-9", "http://127.0.0.1:8080/collect/");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, attempts());
        // under the hidden keys both settings share one key, so the last value written is what it holds
        assertEquals("player-9", app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).getString("", null));

        Analytics.onLoginSuccess(7L, "signature", "http://127.0.0.1:8080/collect/");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, attempts());
    }

    @Test
    public void sessionTrackingBeatsFlushesOnPauseAndStartsNewSessions() throws Exception {
        passTheHiddenChecks();
        Analytics.tracker = null;
        Analytics.init(app, "player-1");
        // the session's events carry hidden (empty) names, which the pipeline drops: the test watches the heartbeat's
        // log and the flushes of the tracker that init picked

        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue("the heartbeat reports 30 s in front",
                ShadowLog.getLogsForTag("").stream().anyMatch(log -> "30.0".equals(log.msg)));

        int flushes = attempts();
        activity.pause().stop();
        assertEquals("the pause flushes the queue", flushes + 1, attempts());
        activity.start().resume();
        assertEquals("coming back starts a new session", flushes + 2, attempts());
    }
}

package com.tree.acnewtree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.util.AppUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Tests the app start: App's advertising-id fetch on AdvertisingIdFetchThread, the launcher
 * AppActivity that waits for App.isfetchedIDFA before opening UnityPlayerActivity, and the
 * uncaught-exception handler installed by App.onCreate. Robolectric creates App for each test,
 * which starts a fetch. setUp joins those threads so the static flag is settled before a test
 * reads or overrides it. tearDown clears the static id of the test AdvertisingIdClient so it
 * cannot carry over into the next test.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private App app;

    @Before
    public void waitForFetch() throws InterruptedException {
        app = (App) RuntimeEnvironment.getApplication();
        joinFetchThreads();
    }

    @After
    public void reset() {
        AdvertisingIdClient.advertisingId = null;
    }

    /**
     * Fetch threads are found by type among all live threads, and each is joined for at most 5 s.
     */
    static void joinFetchThreads() throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof AdvertisingIdFetchThread) {
                thread.join(5000);
            }
        }
    }

    /**
     * Idling after setup runs the launcher's first posted check.
     */
    private AppActivity launch() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void launcherOpensTheGameOnceTheIdIsFetched() {
        // The fetch joined in setUp has already set the flag, so the launcher can go straight on.
        assertTrue(App.isfetchedIDFA);
        AppActivity activity = launch();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UnityPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void launcherGivesUpWaitingAfterTenTries() {
        // Clearing the flag makes the launcher retry. Launching runs try 1 and each 200 ms idle
        // runs one more, so eight idles give 9 tries; the tenth gives up and opens the game
        // without the id.
        App.isfetchedIDFA = false;
        AppActivity activity = launch();
        for (int i = 0; i < 8; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertEquals(9, activity.retryCount);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(10, activity.retryCount);
        assertEquals(UnityPlayerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fetchedIdIsStoredAndMarksTheFetchDone() throws InterruptedException {
        App.isfetchedIDFA = false;
        // The test client returns this id, and calling onCreate again starts a new fetch that
        // reads it.
        AdvertisingIdClient.advertisingId = "38400000-8cf0-11bd-b23e-10b96e40000d";
        app.onCreate();
        joinFetchThreads();
        assertTrue(App.isfetchedIDFA);
        // The fetched id is read back from preferences through AppUtils.
        assertEquals("38400000-8cf0-11bd-b23e-10b96e40000d", AppUtils.getString(app, "", null));
    }

    @Test
    public void uncaughtGmsExceptionsAreSwallowedAndOthersPassedOn() {
        // The default handler is global JVM state, so it is restored in finally for the tests that
        // follow.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> passedOn = new ArrayList<>();
        // Set before onCreate so that App's handler wraps this one and passes non-swallowed
        // exceptions on to it.
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> passedOn.add(ex));
        try {
            app.onCreate();
            Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
            RuntimeException gms = new RuntimeException("dead object");
            // The gms.ads frame sits on the cause, not on the thrown exception, so swallowing it
            // shows the handler checks the cause chain.
            gms.setStackTrace(new StackTraceElement[]{
                    new StackTraceElement("com.google.android.gms.ads.internal.Worker", "run", "Worker.java", 1)});
            handler.uncaughtException(Thread.currentThread(), new IllegalStateException(gms));
            RuntimeException own = new RuntimeException("game");
            handler.uncaughtException(Thread.currentThread(), own);
            assertEquals(1, passedOn.size());
            // An identity check confirms the game's own exception is passed on as is, not wrapped.
            assertTrue(passedOn.get(0) == own);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }
}

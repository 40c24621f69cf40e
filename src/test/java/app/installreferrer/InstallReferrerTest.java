package app.installreferrer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.ReferrerDetails;
import com.appsflyer.independent.AppStateHolder;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.analytics.EventQueue;

/**
 * Feeds ReferrerDetails through the test InstallReferrerClient into InstallReferrerManager. Each
 * test checks what the manager's listener hears and what getInstallReferrer returns. setUp resets
 * the event pipeline and the app holder and attaches a listener that collects referrers into
 * heard. tearDown clears the static referrer so it cannot leak into the next test.
 */
@RunWith(RobolectricTestRunner.class)
public class InstallReferrerTest {

    private final List<String> heard = new ArrayList<>();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        EventQueue.install(app);
        AppStateHolder.setApplication(app);
        // The manager is a singleton, so each test replaces the listener with one bound to its own
        // list.
        InstallReferrerManager.getInstance().setListener(heard::add);
    }

    @After
    public void tearDown() {
        // The test client keeps the referrer in static state that outlives the test instance.
        InstallReferrerClient.setReferrer(null);
    }

    /**
     * Sets the referrer before init connects, then idles the main looper so the posted connection
     * callback runs.
     */
    private void connect(ReferrerDetails details) {
        InstallReferrerClient.setReferrer(details);
        InstallReferrerManager.getInstance().init(app);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theReferrerIsReadStoredAndHandedToTheListener() {
        String referrer = "utm_source=google-play&utm_medium=organic";
        // Both the install time and the click time are nonzero, so this referrer qualifies for
        // storing.
        connect(new ReferrerDetails(referrer, 1700000000L, 1700000100L));
        assertEquals(List.of(referrer), heard);
        assertEquals(referrer, InstallReferrerManager.getInstance().getInstallReferrer());
    }

    @Test
    public void aReferrerWithoutInstallOrClickTimeIsNotStored() {
        // With both times zero the referrer is dropped: the listener is never called and the
        // getter returns an empty string.
        connect(new ReferrerDetails("utm_source=unknown", 0, 0));
        assertTrue(heard.isEmpty());
        assertEquals("", InstallReferrerManager.getInstance().getInstallReferrer());
    }
}

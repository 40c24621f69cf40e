/*
 * Checks that `LtvTracker` turns revenue into analytics events. With thresholds set from a 24-hour
 * LTV update, a revenue below them logs only the day's sum. A revenue past all of them logs one
 * event for each threshold and then the sum. Events are counted as lines under the
 * `FirebaseAnalytics` tag, which accumulate over the test.
 */
package ltv;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.appsflyer.independent.AppStateHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.analytics.EventQueue;

@RunWith(RobolectricTestRunner.class)
public class LtvTrackerTest {

    @Test
    public void revenueLogsAnEventForEachThresholdThatItCrosses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EventQueue.install(app);
        AppStateHolder.setApplication(app);
        LtvTracker tracker = LtvTracker.getInstance();
        // `EventQueue` and `AppStateHolder` are set to the app before the tracker is obtained and
        // initialised.
        tracker.init();
        // under the hidden keys the five thresholds are read from one key, so they are equal
        tracker.onUpdateLtv24HJson("{\"\":1.0}");

        tracker.onRevenueJson("{\"\":0.5}");
        assertEquals("below the thresholds: the day's sum only", 1,
                ShadowLog.getLogsForTag("FirebaseAnalytics").size());

        // Cleared before the second revenue, which then moves the count from 1 to 7: five
        // threshold events and one more day's sum.
        app.getSharedPreferences(app.getPackageName(), 0).edit().clear().commit();
        tracker.onRevenueJson("{\"\":1.5}");
        assertEquals("across the five thresholds, then the day's sum", 1 + 6,
                ShadowLog.getLogsForTag("FirebaseAnalytics").size());
    }
}

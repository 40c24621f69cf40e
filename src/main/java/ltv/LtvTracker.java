/*
 * Accumulates ad revenue, received as JSON, into persisted totals and logs Firebase Analytics
 * events when configured thresholds are crossed. The call order matters. init obtains the
 * analytics instance and the debug flag, and onUpdateLtv24HJson stores a configuration JSON and
 * parses five thresholds from it. Only after that does onRevenueJson act on positive revenue.
 * trackRevenue first clears both totals when a 24-hour window has elapsed, then adds the revenue
 * to a running total, which is checked against the thresholds, and to a daily amount that is
 * flushed as its own event. All totals live in app storage through AppUtils under the static keys.
 */
package ltv;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.independent.AppStateHolder;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONObject;

import app.report.TrackerConfig;
import app.util.AppUtils;
import strings.StringDecoder;

public class LtvTracker {

    /// ======  CONFIG ADAPTER ========

    private boolean isEnabled() {
        return TrackerConfig.isEnabled();
    }

    /**
     * Prepends TrackerConfig.getDefaultKey() and a fixed decoded piece to the given event name.
     */
    private String buildEventName(String str) {
        return TrackerConfig.getDefaultKey() + StringDecoder.decode(new byte[]{}, "") + str;
    }

    /// ======  END CONFIG ADAPTER ========

    private final String TAG = StringDecoder.decode(new byte[]{}, "");
    /**
     * Stays null when init was skipped or tracking is disabled, and both event senders then return
     * without logging.
     */
    private FirebaseAnalytics firebaseAnalytics = null;
    private static LtvTracker self = null;
    /**
     * A non-empty value marks that a configuration JSON was received, and onRevenueJson ignores
     * revenue until then.
     */
    private String lastJson = "";
    private boolean debug = false;

    //thresholds
    private double[] TH = new double[5];

    //time in ms
    private static String SP_RESETTIME_KEY = StringDecoder.decode(new byte[]{}, "");
    /**
     * Storage keys for the running total and the daily carry-over, both stored as floats.
     */
    private static String SP_TOTALVALUEKEY = StringDecoder.decode(new byte[]{}, "");
    private static String SP_DAILYVALUEKEY = StringDecoder.decode(new byte[]{}, "");

    private LtvTracker() {
    }

    /**
     * All five values are read before any is assigned, so a missing key or bad JSON throws into
     * the catch and leaves the previous thresholds untouched.
     */
    private void parseThresholds(String str) {
        if(!isEnabled())
            return;
        try {
            JSONObject obj = new JSONObject(str);
            double t1 = obj.getDouble(StringDecoder.decode(new byte[]{}, ""));
            double t2 = obj.getDouble(StringDecoder.decode(new byte[]{}, ""));
            double t3 = obj.getDouble(StringDecoder.decode(new byte[]{}, ""));
            double t4 = obj.getDouble(StringDecoder.decode(new byte[]{}, ""));
            double t5 = obj.getDouble(StringDecoder.decode(new byte[]{}, ""));

            // The thresholds are stored in the reverse of the order they are read, and the array
            // index later picks the event name.
            TH[0] = t5;
            TH[1] = t4;
            TH[2] = t3;
            TH[3] = t2;
            TH[4] = t1;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Returns true once at least 24 hours have passed since the stored reset time
    private static boolean resetDailyIfNeeded() {
        long lastResetTime = AppUtils.getLong(AppStateHolder.getContext(), SP_RESETTIME_KEY, 0L);
        long nowTime = System.currentTimeMillis();
        // Both timestamps are cut to whole hours before subtracting. For example, a reset stored
        // at 10:30 and a current time of 11:10 two days later give 49 hours.
        int diffHours = (int) (nowTime / (1000 * 60 * 60)) - (int) (lastResetTime / (1000 * 60 * 60));
        if (diffHours >= 24) {
            int resetDay = (diffHours / 24);
            // The new reset time advances by whole days only, so the time of day is kept. In the
            // example, 49 hours gives resetDay 2, so the reset moves forward exactly 48 hours, to
            // 10:30.
            long newResetTime = resetDay * 24 * 60 * 60 * 1000L + lastResetTime;
            // no reset stored yet: start counting from now
            if (lastResetTime == 0)
                newResetTime = nowTime;
            AppUtils.putLong(AppStateHolder.getContext(), SP_RESETTIME_KEY, newResetTime);
            return true;
        }
        return false;
    }

    private void reportThresholdCrossings(double prev, double cur) {
        if (firebaseAnalytics == null)
            return;

        // Every threshold lying in the range (prev, cur] fires, so one large revenue step can log
        // several events. With prev 0.4, cur 1.2 and thresholds 0.5 and 1.0, two events are
        // logged. While the thresholds are still zero, prev < 0 is false for non-negative totals,
        // so nothing is logged.
        for (int i = 0; i < TH.length; i++) {
            if (prev < TH[i] && cur >= TH[i]) {
                Bundle params = new Bundle();

                params.putDouble(StringDecoder.decode(new byte[]{}, ""), TH[i]);
                params.putString(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                String eventName = "";
                // Indices 0 to 3 get their own event names, and index 4 falls to the default.
                switch (i) {
                    case 0:
                        eventName += StringDecoder.decode(new byte[]{}, "");
                        break;
                    case 1:
                        eventName += StringDecoder.decode(new byte[]{}, "");
                        break;
                    case 2:
                        eventName += StringDecoder.decode(new byte[]{}, "");
                        break;
                    case 3:
                        eventName += StringDecoder.decode(new byte[]{}, "");
                        break;
                    default:
                        eventName += StringDecoder.decode(new byte[]{}, "");
                        break;
                }
                firebaseAnalytics.logEvent(buildEventName(eventName), params);
                if (debug) {
                    Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + eventName);
                }
            }
        }
    }

    // Sends a daily event once at least 0.01 has accumulated, otherwise keeps accumulating
    private void accumulateDaily(double toAdd) {
        double dailyTotal = AppUtils.getFloat(AppStateHolder.getContext(), SP_DAILYVALUEKEY, 0.0f);
        dailyTotal += toAdd;
        float roundedValue = (float)dailyTotal;
        if (debug)
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + roundedValue);
        // Amounts under 0.01 carry over. For example, 0.004 is stored, then adding 0.003 gives
        // 0.007, which is stored again. A further 0.004 reaches 0.011, so an event is sent with
        // 0.011 and the store is reset to zero.
        if (roundedValue >= 0.01f) {
            sendDailyEvent(roundedValue);
            // The stored value is cleared even when sendDailyEvent returned early because
            // firebaseAnalytics is null.
            AppUtils.putFloat(AppStateHolder.getContext(), SP_DAILYVALUEKEY, 0.0f);
        } else {
            AppUtils.putFloat(AppStateHolder.getContext(), SP_DAILYVALUEKEY, roundedValue);
        }
    }

    private void accumulateTotal(double toAdd) {
        double cur_total = AppUtils.getFloat(AppStateHolder.getContext(), SP_TOTALVALUEKEY, 0.0f);
        float roundedValue = (float)(toAdd + cur_total);
        AppUtils.putFloat(AppStateHolder.getContext(), SP_TOTALVALUEKEY, roundedValue);
        // The previous total is read from storage before the new one is written, so the crossing
        // check compares the values before and after this revenue.
        reportThresholdCrossings(cur_total, roundedValue);
    }

    private void sendDailyEvent(double value) {
        if (firebaseAnalytics == null)
            return;

        Bundle params = new Bundle();

        params.putDouble(StringDecoder.decode(new byte[]{}, ""), value);
        params.putString(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        String eventName = "";
        eventName += StringDecoder.decode(new byte[]{}, "");

        firebaseAnalytics.logEvent(buildEventName(eventName), params);
        if (debug) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        }
    }

    /**
     * When disabled, this returns early and leaves firebaseAnalytics null. Debug logging follows
     * the app's debuggable flag.
     */
    public void init() {
        if(!isEnabled()) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        firebaseAnalytics = FirebaseAnalytics.getInstance(AppStateHolder.getContext());
        debug = (AppStateHolder.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public void onUpdateLtv24HJson(String json) {
        if(!isEnabled())
            return;

        if (debug)
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + json);

        if (TextUtils.isEmpty(json))
            return;

        // An empty JSON or one equal to a fixed decoded value leaves both lastJson and the
        // thresholds unchanged.
        if (TextUtils.equals(json, StringDecoder.decode(new byte[]{}, "")))
            return;

        // Stored before parsing, so revenue tracking is enabled even if parseThresholds then fails
        // and keeps the old or zero thresholds.
        lastJson = json;

        parseThresholds(json);
    }

    public void onRevenueJson(String str) {
        if(!isEnabled())
            return;

        if (TextUtils.isEmpty(lastJson))
            return;

        try {
            JSONObject obj = new JSONObject(str);
            double revenue = obj.getDouble(StringDecoder.decode(new byte[]{}, ""));
            // Zero or negative revenue is ignored. A missing field or bad JSON is caught and
            // printed.
            if (revenue > 0) {
                trackRevenue(revenue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void trackRevenue(double revenue) {
        if(!isEnabled())
            return;

        if (debug)
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + revenue);

        // The window check comes before accumulation, so revenue arriving after a reset counts
        // toward the new window. On the first call ever, no reset time is stored yet, so the check
        // returns true and both totals are zeroed.
        if (resetDailyIfNeeded()) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            AppUtils.putFloat(AppStateHolder.getContext(), SP_TOTALVALUEKEY, 0.0f);
            AppUtils.putFloat(AppStateHolder.getContext(), SP_DAILYVALUEKEY, 0.0f);
        }

        accumulateTotal(revenue);
        accumulateDaily(revenue);
    }

    public static LtvTracker getInstance() {
        // Lazily creates the single instance on the first call and returns that same instance
        // afterwards.
        if (self == null)
            self = new LtvTracker();

        return self;
    }

}

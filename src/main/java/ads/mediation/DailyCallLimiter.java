/*
 * Counts calls per rolling day in stored app preferences and fires a tracking event once the day's
 * count reaches five. recordCall asks resetIfNewDay whether a new day has begun, zeroes the stored
 * count if so, then increments and saves it.
 */
package ads.mediation;

import android.util.Log;

import ads2.AppContextHelper;
import strings.StringDecoder;
import app.report.AdjustTracker;
import app.util.AppUtils;

public class DailyCallLimiter {

    /**
     * Built eagerly at class load; the private constructor leaves getInstance as the only way to
     * reach it.
     */
    private static final DailyCallLimiter instance = new DailyCallLimiter();
    private final String TAG = StringDecoder.decode(new byte[]{}, "");

    /**
     * Both preference keys are static, so every caller shares one stored reset time and one count.
     */
    private static String lastResetKey = StringDecoder.decode(new byte[]{}, "");
    private static String countKey = StringDecoder.decode(new byte[]{}, "");

    private DailyCallLimiter() {

    }

    // Returns true once 24 hours or more have passed since the stored reset time,
    // moving that time forward by the whole days elapsed.
    private static boolean resetIfNewDay() {
        long lastReset = AppUtils.getLong(AppContextHelper.getContext(), lastResetKey, 0);
        long currentTime = System.currentTimeMillis();
        // Times are floored to whole hours before comparing, so the check counts hour boundaries
        // crossed.
        int lastResetHour = (int) (lastReset / (1000 * 60 * 60));
        int currentTimeHour = (int) (currentTime / (1000 * 60 * 60));

        if ((currentTimeHour - lastResetHour) < 24) {
            return false;
        }

        // Example: reset at hour 100, now hour 150 gives 50 hours, 2 whole days, and a new reset
        // at hour 148.
        int oneDayCount = ((currentTimeHour - lastResetHour) / 24);
        long timeResetSave = oneDayCount * 24 * 60 * 60 * 1000L;
        long lastResetNew = lastReset + timeResetSave;
        // With nothing stored yet the difference is huge, so the first call stores the current
        // time instead.
        lastResetNew = lastReset == 0 ? currentTime : lastResetNew;

        AppUtils.putLong(AppContextHelper.getContext(), lastResetKey, lastResetNew);
        return true;
    }

    public static DailyCallLimiter getInstance() {
        return instance;
    }

    public void recordCall() {
        try {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            if (DailyCallLimiter.resetIfNewDay()) {
                AppUtils.putInt(AppContextHelper.getContext(), countKey, 0);
            }

            int count = AppUtils.getInt(AppContextHelper.getContext(), countKey, 0);
            count++;
            AppUtils.putInt(AppContextHelper.getContext(), countKey, count);

            // Every call from the fifth onward fires the event again, not just the fifth.
            if (count >= 5) {
                AdjustTracker.trackEvent(StringDecoder.decode(new byte[]{}, ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

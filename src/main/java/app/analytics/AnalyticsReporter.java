/*
 * Forwards session lifecycle callbacks to the analytics and crash-reporting layers. A pause calls
 * Analytics.onPause. Each activity tick sends the duration as an event value, sends a plain event,
 * and logs a checked analytics event carrying a JSON payload. A session pause sends only the
 * duration value, and a new session is passed on to the shared Analytics.tracker. The activity
 * pause, activity resume and generic event callbacks do nothing.
 */
package app.analytics;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.session.SessionListener;
import strings.StringDecoder;
import app.report.CrashReporter;

/*package*/ final class AnalyticsReporter implements SessionListener {

    @Override
    public void onPauseHandled() {
        Analytics.onPause();
    }

    @Override
    public void onActivityTick(String className, long startTime, long endTime, long timeSpentMillis) {
        // Each of the three reports has its own try block, so a failure in one does not stop the
        // others; only this first one prints its exception.
        try {
            // The millisecond duration is narrowed to int because that is the value type this call
            // takes.
            CrashReporter.onEventValue(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), new
                    HashMap<>(), (int) timeSpentMillis);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            CrashReporter.onEvent(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, ""));
        } catch (Exception e) {
        }

        try {
            Map<String, Object> params = new HashMap<>();
            JSONObject map = new JSONObject();
            map.put(StringDecoder.decode(new byte[]{}, ""), className);
            map.put(StringDecoder.decode(new byte[]{}, ""), startTime);
            map.put(StringDecoder.decode(new byte[]{}, ""), endTime);
            // Converts to seconds as a double, so 1500 ms is stored as 1.5.
            map.put(StringDecoder.decode(new byte[]{}, ""), timeSpentMillis / 1000D);
            params.put(StringDecoder.decode(new byte[]{}, ""), map);
            Analytics.logEventChecked(StringDecoder.decode(new byte[]{}, ""), params, true , false);
            // Logs the same seconds figure that went into the payload.
            Log.v(Analytics.TAG, StringDecoder.decode(new byte[]{}, "") + timeSpentMillis / 1000D);
        } catch (Exception e) {
        }
    }

    @Override
    public void onSessionPause(String className, long startTime, long timeSpentMillis) {
        try {
            CrashReporter.onEventValue(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), new
                    HashMap<>(), (int) timeSpentMillis);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onEvent(String className, long startTime, String eventName, long endTime, long timeSpentMillis) {

    }


    @Override
    public void onNewSession() {
        // The tracker may be unset, and then the new session is not forwarded.
        if (Analytics.tracker != null) {
            Analytics.tracker.newSession();
        }
    }
}

/*
 * Forwards analytics events to CrashReporter and times events by id. startEventTimer records a
 * start time in a shared map; endEventTimer later reports the elapsed milliseconds as the event
 * value and removes the entry. Map access is synchronized, so start and end may run on different
 * threads.
 */
package app.common;

import android.content.Context;

import app.report.CrashReporter;

import java.util.HashMap;
import java.util.Map;

public class EventTracker {
    private static final Map<String, Long> startTimes = new HashMap<>();

    public static void onEvent(Context context, String eventId) {
        CrashReporter.onEvent(context, eventId);
    }
    public static void onEvent(Context context, String eventId, String label) {
        CrashReporter.onEvent(context, eventId, label);
    }
    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        CrashReporter.onEvent(context, eventId, map);
    }
    public static void onEventValue(Context context, String eventId, Map<String, String> map, int value) {
        CrashReporter.onEventValue(context, eventId, map, value);
    }

    public static long getEventDuration(Context context, String eventId) {
        // The limit is in seconds; 2147483 × 1000 ms is just below Integer.MAX_VALUE.
        return endEventTimer(context, eventId, 2147483);
    }
    /**
     * Restarting an id overwrites its earlier start time.
     */
    public static void startEventTimer(Context context, String eventId){
        synchronized (startTimes) {
            startTimes.put(eventId, System.currentTimeMillis());
        }

    }

    /**
     * Returns elapsed ms, or 0 if no timer exists for the id. It reports only when used > 0 and
     * used/1000 < maxTimeout, but removes and returns the entry either way. E.g. start 1000, end
     * 4500: used 3500, 3 < limit, so it is reported.
     */
    public static long endEventTimer(Context context, String eventId, int maxTimeout) {
        try {
            synchronized (startTimes) {
				Long startTime = startTimes.get(eventId);
				if (startTime != null) {
					int used = (int) (System.currentTimeMillis() - startTime);
					if (used > 0 && used / 1000 < maxTimeout) {
						onEventValue(context, eventId, null, used);
					}
					startTimes.remove(eventId);
					return used;
				}
			}
        }catch (Exception e){

        }
        return 0;
    }
}

package app.analytics;

import android.app.Application;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.session.SessionTracker;
import app.tracking.PrefsUtil;

/**
 * The event pipeline as a test starts it: fresh preferences, session trackers and first-config count, the context
 * holder set, and the tracker that Analytics.init picks for the default uid (TrackerImpl over EventUploader), whose
 * queue events() reads.
 */
public class EventQueue {

    public static void install(Application application) throws Exception {
        for (Field field : new Field[]{app.util.AppUtils.class.getDeclaredField("sharedPreferences"),
                PrefsUtil.class.getDeclaredField("prefs"), SessionTracker.class.getDeclaredField("isInit")}) {
            field.setAccessible(true);
            field.set(null, field.getType() == boolean.class ? (Object) false : null);
        }
        Field sessions = app.tracking.SessionTracker.class.getDeclaredField("sessionCount");
        sessions.setAccessible(true);
        sessions.set(app.tracking.SessionTracker.getInstance(), 0L);
        AppContextHolder.init(application);
        Analytics.tracker = new TrackerImpl();
    }

    /** The payload of each event that the tracker holds, oldest first. */
    @SuppressWarnings("unchecked")
    public static List<String> events() {
        List<String> events = new ArrayList<>();
        try {
            Field pending = EventUploader.class.getDeclaredField("pendingEvents");
            pending.setAccessible(true);
            for (ReportEvent event : (List<ReportEvent>) pending.get(Analytics.tracker)) {
                events.add(event.getPayload().toJSONObject().toString());
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return events;
    }
}

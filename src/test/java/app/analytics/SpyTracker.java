package app.analytics;

import android.app.Application;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.events.BaseEvent;
import app.session.SessionTracker;
import app.tracking.PrefsUtil;

/**
 * The real EventUploader set as the analytics tracker, keeping what it queues and counting the flushes that it is
 * asked for (the flush itself is not run: under the hidden strings it stops at the network check).
 */
public class SpyTracker extends EventUploader {

    public final List<String> events = new ArrayList<>();
    public int flushes;
    public int reloads;

    /** Fresh preferences, session trackers and first-config count, the context holder set, and a new spy as the tracker. */
    public static SpyTracker install(Application application) throws Exception {
        for (Field field : new Field[]{app.util.AppUtils.class.getDeclaredField("sharedPreferences"),
                PrefsUtil.class.getDeclaredField("prefs"), SessionTracker.class.getDeclaredField("isInit")}) {
            field.setAccessible(true);
            field.set(null, field.getType() == boolean.class ? (Object) false : null);
        }
        Field sessions = app.tracking.SessionTracker.class.getDeclaredField("sessionCount");
        sessions.setAccessible(true);
        sessions.set(app.tracking.SessionTracker.getInstance(), 0L);
        AppContextHolder.init(application);
        SpyTracker spy = new SpyTracker();
        Analytics.tracker = spy;
        return spy;
    }

    @Override
    public void enqueue(String eventName, BaseEvent payload, boolean flushNow) {
        events.add(payload.toJSONObject().toString());
        super.enqueue(eventName, payload, flushNow);
    }

    @Override
    public void requestFlush() {
        flushes++;
    }

    @Override
    public void reloadSettings() {
        reloads++;
    }
}

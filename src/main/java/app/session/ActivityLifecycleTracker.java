/*
 * Forwards Android activity lifecycle callbacks into a shared SessionTracker. It counts started
 * activities and times each activity under its class name. When the last started activity stops,
 * the session is paused. On resume it records a start time, starts a session if no report is
 * pending, and calls renewIfIdle. Pause stores a wall-clock time in app storage, and resume
 * compares against it: a gap of more than 30 seconds logs an analytics event, notifies
 * CrashReporter and sets newSessionNeeded. The tracker listener, when set, sees pause and resume
 * before the tracker's own bookkeeping.
 */
package app.session;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import app.analytics.Analytics;
import app.analytics.AppContextHolder;
import app.util.AppUtils;

import strings.StringDecoder;

import app.report.CrashReporter;

class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    final SessionTracker tracker;
    ActivityLifecycleTracker(SessionTracker _this) {
        this.tracker = _this;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        this.tracker.logDebug(StringDecoder.decode(new byte[]{},"") + activity.getComponentName().getClassName());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        this.tracker.logDebug(
                StringDecoder.decode(new byte[]{},"") + activity.getComponentName().getClassName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        try {
            if(null != tracker.listener){
                tracker.listener.onActivityPaused(activity);
            }
            Log.v(StringDecoder.decode(new byte[]{},""), StringDecoder.decode(new byte[]{},""));
            // onActivityResumed subtracts this stored pause time from the current time. An
            // exception in this block does not stop the pause bookkeeping below.
            AppUtils.putLong(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{},""), System.currentTimeMillis());
        } catch (Exception e) {
        }
        String localClassName = activity.getComponentName().getClassName();
        this.tracker.logDebug(StringDecoder.decode(new byte[]{},"") + localClassName);

        // Ends the timing that onActivityResumed started under the same class-name key.
        tracker.endEvent(localClassName);
        if (tracker.listener != null) {
            // Runs only after endEvent, so the listener is told once the pause has been recorded.
            tracker.listener.onPauseHandled();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        try {
            if(null != tracker.listener){
                tracker.listener.onActivityResumed(activity);
            }
            Log.v(StringDecoder.decode(new byte[]{},""), StringDecoder.decode(new byte[]{},""));
            // Defaults to 0 when nothing is stored, so the first resume yields the full current
            // epoch milliseconds and always takes the 30-second branch.
            long lastTime = AppUtils.getLong(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{},""), 0L);
            long nowTime = System.currentTimeMillis() - lastTime;
            Log.v(StringDecoder.decode(new byte[]{},""), StringDecoder.decode(new byte[]{},"") + nowTime );
            // Reset on every resume; only the long-gap branch below sets it back to true.
            tracker.newSessionNeeded = false;
            // Example: a pause stamped at 10,000 ms and a resume at 45,000 ms give 35,000 and take
            // this branch. A resume at 30,000 ms gives 20,000 and leaves newSessionNeeded false.
            if (nowTime > 30000) { // 间隔超过 30 秒
                Analytics.logEventChecked(StringDecoder.decode(new byte[]{},""), null, true, false);
                // Stamping the time again means a second resume within 30 seconds, with no pause
                // in between, does not repeat the event.
                AppUtils.putLong(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{},""), System.currentTimeMillis());

                try {
                    // A failure here is printed and does not stop newSessionNeeded from being set
                    // below.
                    CrashReporter.onEvent(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{},""));
                    Log.v(StringDecoder.decode(new byte[]{},""), StringDecoder.decode(new byte[]{},""));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tracker.newSessionNeeded = true;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String localClassName = activity.getComponentName().getClassName();
        tracker.logDebug(StringDecoder.decode(new byte[]{},"") + localClassName);
        // endEvent in onActivityPaused pairs with this start time under the same key.
        tracker.eventStartTimes.put(localClassName, tracker.now());
        // A session is started only while no report is pending; DeferredTask does its reporting
        // while this flag is set.
        if (!tracker.pendingReport ) {
            tracker.startSession();
        }
        tracker.renewIfIdle();
        // Clamps the count at zero, so a stop without a matching start cannot push later counts
        // below their true value.
        if (tracker.activityCount < 0) {
            tracker.activityCount=0;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        this.tracker.logDebug(StringDecoder.decode(new byte[]{},"") + activity.getComponentName().getClassName());
        // onActivityStopped decrements this count and pauses the session when it reaches zero.
        this.tracker.activityCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        this.tracker.logDebug(StringDecoder.decode(new byte[]{},"") + activity.getComponentName().getClassName());
        this.tracker.activityCount--;
        if (this.tracker.activityCount == 0) {
            // Pauses only on the transition to zero, that is, when no started activity remains.
            this.tracker.pauseSession(StringDecoder.decode(new byte[]{},""));
        }

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {


    }
}

package app.session;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import app.analytics.AppContextHolder;

import strings.StringDecoder;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Common Session Tracker that carry all the session details
 */

public class SessionTracker {
	/**
	 * Log Tag
	 */
	private final String TAG = StringDecoder.decode(new byte[]{}, "");
	private static boolean isInit;
	/**
	 * Debug flag
	 */
	private boolean DEBUG = false;

	/**
	 * Whether reporting is still allowed; cleared once the session has been paused or flushed
	 */
	boolean pendingReport = true;

	/**
	 * Whether the next reset starts a new session id
	 */
	boolean newSessionNeeded = true;

	/**
	 * Flag on app in foreground or not
	 */
	private boolean foreground = false;

	/**
	 * Flag on app had been stopped
	 */
	private boolean stopped = false;

	// Timestamp for session
	private long sessionStartTime = 0;

	/**
	 * Elapsed realtime captured together with the wall clock base
	 */
	private long elapsedBase = SystemClock.elapsedRealtime();

	/**
	 * Wall clock at the time base; now() advances it by the elapsed realtime
	 */
	private long wallClockBase = System.currentTimeMillis();

	// Activity stack will keep order the current active activity
	private List<Activity> activityStack = null;

	/**
	 * Total number of open activities.
	 */
	int activityCount = 0;

	/**
	 * Currently opened activity in the tracker
	 */
	private Activity activity;

	/**
	 * Tracking data variables
	 */
	private String sessionId = StringDecoder.decode(new byte[]{}, "");
	private long sessionBaseTime = 0, lastEventTime = 0;

	/**
	 * Session Callback listener
	 */
	SessionListener listener;

	/**
	 * Random seed and session events
	 */
	private final Random random = new Random();
	private long idleTimeoutSeconds = 30;
	final Map<String, Long> eventStartTimes = new LinkedHashMap<>();

	// Remove an activity from the tracked stack
	private boolean removeActivity(Activity activity) {
		if (activityStack != null && activityStack.size() > 0)
			return activityStack.remove(activity);
		return false;
	}

	/**
	 * Get current date time
	 */
	final long now() {
		return this.wallClockBase + (SystemClock.elapsedRealtime() - this.elapsedBase);
	}

	/**
	 * Remove active event and record event details
	 */
	final void endEvent(String event) {
		try {
			if (!TextUtils.isEmpty(event)) {
				long eventStartTime = eventStartTimes.remove(event);
				long eventDuration = now() - eventStartTime;
				if (listener != null) {
					reportEvent(this.sessionId, this.sessionBaseTime, event, eventStartTime, eventDuration);
				}
			}
		} catch (Exception e) {
			// Ignore
		}
		this.reportActivity();
	}

	/**
	 * Report the session pause for the given activity and stop further reporting
	 */
	final void pauseSession(String activity) {
		if (!pendingReport)
			return;
		long eventDate = now();
		if (listener != null) {
			long diff = eventDate - sessionStartTime;
			logDebug(StringDecoder.decode(new byte[]{}, "") + activity + StringDecoder.decode(new byte[]{}, "") + diff);
			listener.onSessionPause(this.sessionId, this.sessionBaseTime, diff);

		}
		pendingReport = false;
	}

	// Verbose level log
	final void logDebug(String message) {
		if (!DEBUG)
			return;
		Log.v(this.TAG, message);
	}

	// Whether the application is debuggable
	private boolean isDebug(Context context) {
		return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}

	/**
	 * Renew session if idle
	 */
	final void renewIfIdle() {
		long timeSinceLastTick = now() - lastEventTime;
		long acceptableIdleTime = 10 + idleTimeoutSeconds;
		if (timeSinceLastTick > acceptableIdleTime * 1000) {
			newSessionNeeded = true;
			resetSession();
		}
	}

	// Notify the listener and reset session tracking time
	final void startSession() {
		logDebug(StringDecoder.decode(new byte[]{}, "") + this.sessionStartTime);
		if (listener != null) {
			listener.onNewSession();
		}
		resetSession();
	}

	// Reset session tracking time
	private void resetSession() {
		this.sessionStartTime = now();
		random.setSeed(System.currentTimeMillis() + SystemClock.elapsedRealtime());
		if (this.newSessionNeeded) {
			this.sessionId = sessionStartTime + "" + random.nextInt(1000);
			this.sessionBaseTime = sessionStartTime;
		}
		this.lastEventTime = sessionStartTime;
		this.pendingReport = true;
		scheduleHeartbeat();
	}

	// Capture the elapsed and wall clock bases together
	private void resetTimeBase() {
		this.elapsedBase = SystemClock.elapsedRealtime();
		this.wallClockBase = System.currentTimeMillis();
	}

	// Flush activity data
	final void reportActivity() {
		Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
		try {
			long eventDate = now();
			if (listener != null) {
				long lastEventDiff = eventDate - this.lastEventTime;
				listener.onActivityTick(this.sessionId, this.sessionBaseTime, this.lastEventTime, lastEventDiff);
				// Save last event time
				this.lastEventTime = eventDate;
				Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + lastEventDiff);
			}
		} catch (Exception e) {
			Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
			e.printStackTrace();
		}
		this.scheduleHeartbeat();
	}

	// Heartbeat task posted every idleTimeoutSeconds
	final private Runnable heartbeatTask = new DeferredTask(this);

	// Release the heart beat runnable and reschedule the heart beat after the timeout period
	private void scheduleHeartbeat() {
		try {
			AppContextHolder.getHandler().removeCallbacks(heartbeatTask);
		} catch (Exception ignored) {
		}
		try {
			AppContextHolder.getHandler().postDelayed(heartbeatTask, idleTimeoutSeconds * 1000);
		} catch (Exception ignored) {
		}
	}

	// Get current tracked activity
	private Activity currentActivity() {
		if (activityStack != null && activityStack.size() > 0) {
			return activityStack.get(activityStack.size() - 1);
		}
		return null;
	}

	private void onApplicationCreated(Application application) {
	}

	private void clearTracking() {
	}

	/**
	 * Register lifecycle listener on the application
	 */
	private void registerLifecycle(Application app) {
		// Register activity callbacks that report to this tracker
		app.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(this));
	}

	private class ActionReceiver extends BroadcastReceiver {

		private String action = null;

		@Override
		public void onReceive(Context context, Intent intent) {
			action = intent.getAction();
			if (StringDecoder.decode(new byte[]{}, "").equals(action)) {
				Log.v(StringDecoder.decode(new byte[]{}, ""),
						StringDecoder.decode(new byte[]{}, ""));
			} else if (StringDecoder.decode(new byte[]{}, "").equals(action)) {
				Log.v(StringDecoder.decode(new byte[]{}, ""),
						StringDecoder.decode(new byte[]{}, ""));
				if (pendingReport)
					reportActivity();
				pendingReport = false;
			} else if (StringDecoder.decode(new byte[]{}, "").equals(action)) {

			}
		}
	}

	private ActionReceiver receiver;

	/**
	 * Initialize the session tracker and register app life cycle callback for activity
	 */
	public void initialize(final Context c, SessionListener listener) {

		if (isInit) {
			Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
			return;
		}
		resetTimeBase();

		// Register the receiver
		receiver = new ActionReceiver();
		IntentFilter iFilter = new IntentFilter();
		iFilter.addAction(StringDecoder.decode(new byte[]{}, ""));
		iFilter.addAction(StringDecoder.decode(new byte[]{}, ""));
		iFilter.addAction(StringDecoder.decode(new byte[]{}, ""));
		c.getApplicationContext().registerReceiver(receiver,
				iFilter);

		// Application used for the lifecycle callbacks
		Application application = (Application) c.getApplicationContext();
		DEBUG = isDebug(c);
		if (activityStack != null)
			activityStack.clear();
		activityStack = new LinkedList<Activity>();
		this.listener = listener;
		startSession();
		registerLifecycle(application);
		AppContextHolder.getHandler().postDelayed(heartbeatTask, idleTimeoutSeconds * 1000);
		isInit = true;
	}

	/**
	 * Report an event while reporting is still allowed
	 */
	private void reportEvent(String sessionId, long sessionIdTime, String event, long start,
							 long duration) {
		if (!pendingReport)
			return;
		listener.onEvent(sessionId, sessionIdTime, event, start, duration);
	}
}

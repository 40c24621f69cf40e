/*
 * Callbacks the session tracker calls on new sessions, activity resume and pause, periodic
 * activity ticks, session pauses and timed events with their durations.
 */
package app.session;

import android.app.Activity;

/**
 * Listener for session events
 */
public interface SessionListener {

	void onNewSession();
	void onActivityResumed(Activity activity);
	void onActivityPaused(Activity activity);
	void onPauseHandled();
	void onSessionPause(String sessionId, long sTime, long duration);
	void onActivityTick(String id, long sessionStart, long start_l,
						long diff);
	void onEvent(String sessionId, long sessionIdTime, String event,
				 long start, long duration);

}

/*
 * Counts calls to countSession on a single shared instance and reports one event through
 * AdjustTracker on the first call only.
 */
package app.tracking;

import app.report.AdjustTracker;
import strings.StringDecoder;

public class SessionTracker {
    private static final SessionTracker instance = new SessionTracker();
    /**
     * Keeps growing past 1, so later calls only increment it without sending anything.
     */
    private long sessionCount = 0;

    private SessionTracker() {}

    public static SessionTracker getInstance() {
        return instance;
    }

    public void countSession() {
        this.sessionCount += 1;
        // The event is sent only on the first call
        if (this.sessionCount == 1) {
            AdjustTracker.trackEvent(StringDecoder.decode(new byte[] {}, ""));
        }
    }
}

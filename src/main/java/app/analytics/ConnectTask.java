/*
 * Runnable that logs a decoded message and then calls connect on the TrackerImpl it was given.
 */
package app.analytics;

import android.util.Log;

import strings.StringDecoder;

class ConnectTask implements Runnable {
    final TrackerImpl tracker;

    ConnectTask(TrackerImpl t) {
        tracker = t;
    }

    @Override
    public void run() {
        Log.d(StringDecoder.decode(new byte[]{},""),StringDecoder.decode(new byte[]{}, ""));
        tracker.connect();
    }
}

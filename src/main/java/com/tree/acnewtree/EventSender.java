package com.tree.acnewtree;

import android.app.Activity;

import app.analytics.Analytics;

/**
 * Sends an event that the game reports, with its JSON data, through the event pipeline.
 */
class EventSender {

    static void send(Activity activity, String eventName, String eventData) {
        Analytics.logNormal(eventName, eventData);
    }
}

/*
 * Handles notification broadcasts by reading a string payload and an action code from the intent's
 * extras, both looked up under decoded key names; when the action extra is absent, the action
 * defaults to -1. A dismiss only logs. A click sends a tracking event through the current
 * activity, logs, and opens the activity class registered in AppState with the payload attached.
 */
package com.tree.acnewtree.sdk.upush;

import strings.StringDecoder;

import app.common.DebugLog;
import app.common.EventTracker;
import app.state.AppState;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class SlideyFbNotificationBroadcast extends BroadcastReceiver {
    /**
     * These are the action codes expected under actionExtraKey; any other value, including the
     * default -1, is ignored by onReceive.
     */
    public static final int ACTION_CLICK = 10;
    public static final int ACTION_DISMISS = 11;
    public static final int DEFAULT_ACTION = -1;

    public static String actionExtraKey;
    public static String dataExtraKey;
    static {
        SlideyFbNotificationBroadcast.actionExtraKey = StringDecoder.decode(new byte[]{},
                "");
        SlideyFbNotificationBroadcast.dataExtraKey = StringDecoder.decode(new byte[]{},
                "");
    }

    private void startTargetActivity(final Context context, final String data) {
        final Class activityClass = AppState.activityClass;
        // Nothing opens when no activity class has been registered.
        if (activityClass != null) {
            final Intent intent = new Intent(context, activityClass);
            if (!TextUtils.isEmpty(data)) {
                intent.putExtra(StringDecoder.decode(new byte[]{},
                        ""), data);
            }
            // NEW_TASK is required because a receiver's context is not an Activity; CLEAR_TOP
            // brings an existing instance forward instead of stacking a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(intent);
        }
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // This payload is kept when the intent carries no data extra.
        String stringExtra = StringDecoder.decode(new byte[]{},
                "");
        if (intent.hasExtra(SlideyFbNotificationBroadcast.dataExtraKey)) {
            stringExtra = intent.getStringExtra(SlideyFbNotificationBroadcast.dataExtraKey);
        }
        int action = DEFAULT_ACTION;
        if (intent.hasExtra(SlideyFbNotificationBroadcast.actionExtraKey)) {
            action = intent.getIntExtra(SlideyFbNotificationBroadcast.actionExtraKey, DEFAULT_ACTION);
        }
        switch (action) {
            case ACTION_DISMISS: {
                DebugLog.d(StringDecoder.decode(new byte[]{},
                        ""));
                break;
            }
            case ACTION_CLICK: {
                final Activity currentActivity = AppState.currentActivity;
                // The event is skipped when no activity is current, but the target activity is
                // still started.
                if (currentActivity != null) {
                    EventTracker.onEvent(currentActivity, StringDecoder.decode(new byte[]{},
                            ""), stringExtra);
                }
                DebugLog.d(StringDecoder.decode(new byte[]{},
                        ""));
                this.startTargetActivity(context, stringExtra);
                break;
            }
            default:
                break;
        }
    }
}

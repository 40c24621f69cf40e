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
    public static final int ACTION_CLICK = 10;
    public static final int ACTION_DISMISS = 11;
    public static final int DEFAULT_ACTION = -1;

    public static String actionExtraKey;
    public static String dataExtraKey;
    static {
        SlideyFbNotificationBroadcast.actionExtraKey = "";
        SlideyFbNotificationBroadcast.dataExtraKey = "";
        SlideyFbNotificationBroadcast.actionExtraKey = StringDecoder.decode(new byte[]{},
                "");
        SlideyFbNotificationBroadcast.dataExtraKey = StringDecoder.decode(new byte[]{},
                "");
    }

    private void startTargetActivity(final Context context, final String s) {
        final Class activityClass = AppState.activityClass;
        if (activityClass != null) {
            final Intent intent = new Intent(context, activityClass);
            if (!TextUtils.isEmpty(s)) {
                intent.putExtra(StringDecoder.decode(new byte[]{},
                        ""), s);
            }
            intent.setFlags(337641472);
            context.startActivity(intent);
        }
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        String stringExtra = StringDecoder.decode(new byte[]{},
                "");
        if (intent.hasExtra(SlideyFbNotificationBroadcast.dataExtraKey)) {
            stringExtra = intent.getStringExtra(SlideyFbNotificationBroadcast.dataExtraKey);
        }
        int intExtra = -1;
        if (intent.hasExtra(SlideyFbNotificationBroadcast.actionExtraKey)) {
            intExtra = intent.getIntExtra(SlideyFbNotificationBroadcast.actionExtraKey, -1);
        }
        switch (intExtra) {
            case 11: {
                DebugLog.d(StringDecoder.decode(new byte[]{},
                        ""));
                break;
            }
            case 10: {
                final Activity currentActivity = AppState.currentActivity;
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

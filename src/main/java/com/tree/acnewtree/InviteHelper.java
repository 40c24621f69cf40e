package com.tree.acnewtree;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import app.analytics.Analytics;
import app.common.AppUtils;

/**
 * Invites: opens the invite page with the player's code, and logs the invite.
 */
class InviteHelper {

    /** The invite page of the target app (this app when none is named), carrying the code. */
    static void showInvite(Activity activity, String code, String targetPackage) {
        AppUtils.startActivitySafe(activity, AppUtils.buildInviteIntentWithCode(activity, targetPackage, code, false));
    }

    /** The invite with its code, and where it came from when the caller knows. */
    static void sendInviteLog(Activity activity, String source, String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        if (source != null) {
            params.put("source", source);
        }
        Analytics.logEventMap("invite", params, true);
    }
}

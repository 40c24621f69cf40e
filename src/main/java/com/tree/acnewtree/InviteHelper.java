package com.tree.acnewtree;

import android.app.Activity;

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

    /** The invite with its code and where it came from. */
    static void sendInviteLog(Activity activity, String source, String code) {
        Analytics.logUserInvite(source, code);
    }
}

package com.tree.acnewtree;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.Collections;

import app.analytics.Analytics;

/**
 * What the game reports (referrer, package name, info), through the event pipeline, and the invite dialog.
 */
class ReportHelper {

    static void reportReferrer(String sourceKey, String referrer) {
        Analytics.logUserEventPair(sourceKey, referrer);
    }

    static void reportPackageName(String packageName) {
        Analytics.logWithParams("package_name", Collections.singletonMap("packageName", packageName));
    }

    static void sendInfo(String info) {
        Analytics.logWithParams("info", Collections.singletonMap("info", info));
    }

    /** The invite dialog: its title and text, and a button that opens the partner's invite page with the code. */
    static void showDialog(Activity activity, String partnerId, int titleRes, String content, String inviteCode,
                           String extra) {
        new AlertDialog.Builder(activity)
                .setTitle(titleRes)
                .setMessage(content)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> InviteHelper.showInvite(activity, inviteCode, partnerId))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}

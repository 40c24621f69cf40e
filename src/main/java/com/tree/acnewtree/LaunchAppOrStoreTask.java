/*
 * Opens another app described by a LaunchInfo, working through AppState.currentActivity and
 * swallowing every exception. When the target is this app's own package, when this app's package
 * equals a decoded name, or when AnalyticsBridge reports a billing test package, the launch intent
 * is never tried. In those cases the code goes straight to the URL or to a page intent built by
 * AppUtils.buildPageIntent for the target package.
 */
package com.tree.acnewtree;

import strings.StringDecoder;

import analytics.AnalyticsBridge;
import app.common.AppUtils;
import app.state.AppState;

import model.LaunchInfo;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

// Launches the target app if it is installed; otherwise opens its URL or store page.
final class LaunchAppOrStoreTask implements Runnable {
    final LaunchInfo info;

    LaunchAppOrStoreTask(LaunchInfo info) {
        this.info = info;
    }

    @Override
    public void run() {
        try {
            // Any one of these three conditions is enough. The first ensures that a target equal
            // to this app's own package is never started through its launch intent.
            if (TextUtils.equals(this.info.getTargetPackage(), AppState.currentActivity.getPackageName()) || TextUtils.equals(AppState.currentActivity.getPackageName(), StringDecoder.decode(new byte[]{}, "")) || AnalyticsBridge.getInstance().isBillingTestPackName(App.instance)) {
                if (TextUtils.isEmpty(this.info.getUrl())) {
                    Intent marketIntent = AppUtils.buildPageIntent(AppState.currentActivity, this.info.getTargetPackage(), false);
                    // buildPageIntent can return null, and then nothing is started and run simply
                    // returns.
                    if (marketIntent != null) {
                        AppState.currentActivity.startActivity(marketIntent);
                    }
                } else {
                    // A non-empty URL is parsed into a Uri and sent with an Intent whose action is
                    // a decoded string.
                    AppState.currentActivity.startActivity(new Intent(StringDecoder.decode(new byte[]{}, ""), Uri.parse(this.info.getUrl())));
                }
                return;
            }
            Intent launchIntent = AppState.currentActivity.getPackageManager().getLaunchIntentForPackage(this.info.getTargetPackage());
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launcher entry. The fallback below repeats the URL-or-page choice made in the first
            // branch.
            if (launchIntent == null) {
                if (TextUtils.isEmpty(this.info.getUrl())) {
                    Intent marketIntent2 = AppUtils.buildPageIntent(AppState.currentActivity, this.info.getTargetPackage(), false);
                    if (marketIntent2 != null) {
                        AppState.currentActivity.startActivity(marketIntent2);
                    }
                } else {
                    AppState.currentActivity.startActivity(new Intent(StringDecoder.decode(new byte[]{}, ""), Uri.parse(this.info.getUrl())));
                }
                return;
            }
            AppState.currentActivity.startActivity(launchIntent);
        } catch (Exception e) {
        }
    }
}

/*
 * A Runnable that stores a new analytics path and a companion string in preferences through
 * AppUtils. It then makes Analytics.tracker reload its settings and reports the path to
 * CrashReporter.
 */
package app.analytics;

import app.report.DebugLog;
import strings.StringDecoder;
import app.util.AppUtils;
import app.report.CrashReporter;

/*package*/ final class PathResetTask implements Runnable {

    final String analyticsNew;
    final String analyticsPath;

    PathResetTask(String analyticsNew, String analyticsPath) {
        this.analyticsNew = analyticsNew;
        this.analyticsPath = analyticsPath;
    }

    @Override
    public void run() {
        DebugLog.v(Analytics.TAG, StringDecoder.decode(new byte[]{}, "") + analyticsNew
                + StringDecoder.decode(new byte[]{}, "") + analyticsPath);
        String savePath = analyticsPath;
        // An empty path throws here, because charAt(-1) is out of range. Only one trailing slash
        // is removed, so "a//" is saved as "a/".
        if (analyticsPath.charAt(analyticsPath.length() - 1) == '/') {
            //remove last /
            savePath = analyticsPath.substring(0, analyticsPath.length() - 1);
        }
        AppUtils.putString(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), savePath);
        DebugLog.v(Analytics.TAG, StringDecoder.decode(new byte[]{}, "") + analyticsPath);
        AppUtils.putString(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), analyticsNew);
        // The reload must come after both writes so the tracker reads the new values. tracker is
        // not null-checked here.
        Analytics.tracker.reloadSettings();
        try {
            CrashReporter.onEvent(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), analyticsPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

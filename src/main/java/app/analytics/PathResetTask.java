package app.analytics;

import app.report.DebugLog;
import strings.StringDecoder;
import stats.EventReporter;

/*package*/ final class PathResetTask implements Runnable {

    final String analyticsNew;
    final String analyticsPath;

    PathResetTask(String analyticsNew, String analyticsPath) {
        this.analyticsNew = analyticsNew;
        this.analyticsPath = analyticsPath;
    }

    @Override
    public void run() {
        DebugLog.verbose(Analytics.TAG, StringDecoder.decode(new byte[]{}, "") + analyticsNew
                + StringDecoder.decode(new byte[]{}, "") + analyticsPath);
        String savePath = analyticsPath;
        if (analyticsPath.charAt(analyticsPath.length() - 1) == '/') {
            //remove last /
            savePath = analyticsPath.substring(0, analyticsPath.length() - 1);
        }
        PrefUtils.putString4(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), savePath);
        DebugLog.verbose(Analytics.TAG, StringDecoder.decode(new byte[]{}, "") + analyticsPath);
        PrefUtils.putString4(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), analyticsNew);
        Analytics.tracker.reloadSettings();
        try {
            EventReporter.onEvent(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), analyticsPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * A Runnable that normalizes an analytics path and saves it in preferences through AppUtils, along
 * with a timestamp and a token, then makes Analytics.tracker reload. The timestamp is saved twice
 * under separate keys, once as a long and once as a string.
 */
package app.analytics;

import app.report.DebugLog;
import strings.StringDecoder;
import app.util.AppUtils;

/*package*/ final class SessionUpdateTask implements Runnable {

    final long timestampLong;
    final String token;
    final String analyticsPath;

    SessionUpdateTask(long timestampLong, String token, String analyticsPath) {
        this.timestampLong = timestampLong;
        this.token = token;
        this.analyticsPath = analyticsPath;
    }

    @Override
    public void run() {
        DebugLog.v(Analytics.TAG, StringDecoder.decode(new byte[]{}, "") + timestampLong
                + StringDecoder.decode(new byte[]{}, "") + token
                + StringDecoder.decode(new byte[]{}, "") + analyticsPath);
        String analyticsPathSlashRemoved = analyticsPath;
        // Uses the same single trailing-slash trim as PathResetTask, and an empty path throws
        // StringIndexOutOfBoundsException here as well.
        if (analyticsPath.charAt(analyticsPath.length() - 1) == '/') {
            //remove last /
            analyticsPathSlashRemoved = analyticsPath.substring(
                    0, analyticsPath.length() - 1);
        }
        // After the trim, one decoded substring is deleted and a second one is swapped for a
        // third. String.replace acts on every occurrence, not just the first.
        analyticsPathSlashRemoved = analyticsPathSlashRemoved.replace(StringDecoder.decode(new byte[]{}, ""), "").replace
                (StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        DebugLog.v(Analytics.TAG, StringDecoder.decode(new byte[]{}, "") + analyticsPathSlashRemoved);
        AppUtils.putString(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), analyticsPathSlashRemoved);
        AppUtils.putLong(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), timestampLong);
        // Stores the decimal text of the same timestamp, so 42 is saved as "42".
        AppUtils.putString(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), "" + timestampLong);
        AppUtils.putString(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), token);
        // Runs last so the tracker picks up all four writes.
        Analytics.tracker.reloadSettings();
    }

}

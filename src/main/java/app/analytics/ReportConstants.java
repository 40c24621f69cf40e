/*
 * Holds shared path and value constants, plus a mutable current user id that starts empty and is
 * compared with defaultUid.
 */
package app.analytics;

import android.text.TextUtils;

import strings.StringDecoder;

public class ReportConstants {

    public static final int SDK_VERSION = 1;
    public static final String reportEventsPath = StringDecoder.decode(new byte[]{}, "");
    public static final String msgIdPath = StringDecoder.decode(new byte[]{}, "");
    public static final String userMsgIdPath = StringDecoder.decode(new byte[]{}, "");
    public static final String userReportPath = StringDecoder.decode(new byte[]{}, "");
    /**
     * Unlike the paths, this is not final, so replacing it changes what isDefaultUid reports.
     */
    public static String defaultUid = StringDecoder.decode(new byte[]{}, "");
    public static final String emptyValue = StringDecoder.decode(new byte[]{}, "");
    private static String currentUid = "";
    /**
     * 是否是默认的uid
     */
    public static boolean isDefaultUid() {
        // TextUtils.equals also returns true when both values are null.
        return TextUtils.equals(currentUid, defaultUid);
    }

    public static String getCurrentUid() {
        return currentUid;
    }

    public static void setCurrentUid(String uid) {
        currentUid = uid;
    }
}

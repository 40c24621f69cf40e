/*
 * Static configuration strings, with small checks that compare them. The static block first sets
 * some fields to literals, then overwrites every field with a decoded value, so only the decoded
 * values remain. The checks compare these strings with the package name, with each other or with a
 * fixed value.
 */
package app.report;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import strings.StringDecoder;

public class TrackerConfig {
    public static String packageName;
    public static String referenceName;
    public static String currentName;
    public static String scope;
    public static String platformName;
    public static String offValue;
    public static String emptyValue;
    /**
     * Private and set only in the static block.
     */
    private static String cachedValue;

    static {
        packageName = "";
        referenceName = "";
        currentName = "";
        scope = "all";
        platformName = "";
        packageName = StringDecoder.decode(new byte[]{}, "");
        referenceName = StringDecoder.decode(new byte[]{}, "");
        currentName = StringDecoder.decode(new byte[]{}, "");
        scope = StringDecoder.decode(new byte[]{}, "");
        platformName = StringDecoder.decode(new byte[]{}, "");
        offValue = StringDecoder.decode(new byte[]{}, "");
        emptyValue = StringDecoder.decode(new byte[]{}, "");
        cachedValue = StringDecoder.decode(new byte[]{}, "");
    }

    public static boolean isSupportedSdk() {
        // Returns false below API level 21. At 21 and above, the comparison has the same value on
        // both sides, so the result is true.
        if (Build.VERSION.SDK_INT < 21) return false;
        return TextUtils.equals(TrackerConfig.platformName, TrackerConfig.platformName);
    }

    public static String getDefaultKey() {
        return StringDecoder.decode(new byte[]{}, "");
    }

    public static boolean isScopeAll() {
        return TextUtils.equals(StringDecoder.decode(new byte[]{}, ""), scope);
    }

    public static boolean isSamePackage(Context context) {
        // True when the stored package name equals the running context's package name.
        return TextUtils.equals(packageName, context.getPackageName());
    }

    public static boolean isSameVersion() {
        // Compares currentName against referenceName.
        return TextUtils.equals(currentName, referenceName);
    }

    public static boolean isEnabled() {
        return true;
    }
}

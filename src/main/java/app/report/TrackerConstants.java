/*
 * One integer code and one string constant, the string assigned when the class loads.
 */
package app.report;

import strings.StringDecoder;

public class TrackerConstants {
    public final static int DEFAULT_CODE = 1;
    public static String defaultValue;

    static {
        defaultValue = StringDecoder.decode(new byte[]{}, "");
    }
}

/*
 * Holds six string constants and one three-element name array. Each value is decoded once during
 * static class initialization and is then read by other code.
 */
package app.report;

import strings.StringDecoder;

public class Constants {
    public static final String appKeyName = StringDecoder.decode(new byte[]{}, "");
    public static final String prefName = StringDecoder.decode(new byte[]{}, "");
    public static final String sdkKey = StringDecoder.decode(new byte[]{}, "");
    public static final String eventName = StringDecoder.decode(new byte[]{}, "");
    public static final String userIdKey = StringDecoder.decode(new byte[]{}, "");
    public static final String errorKey = StringDecoder.decode(new byte[]{}, "");
    /**
     * The array has three entries, at indexes 0 to 2, and each entry is decoded separately.
     */
    public static final String[] keyNames = { StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "")};
}

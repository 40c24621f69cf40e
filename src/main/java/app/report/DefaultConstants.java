/*
 * Holds one string constant, assigned once when the class loads.
 */
package app.report;

import strings.StringDecoder;

public class DefaultConstants {
    public static String defaultValue;

    static {
        defaultValue = StringDecoder.decode(new byte[]{}, "");
    }
}

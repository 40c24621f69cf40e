/*
 * Holds one preferences name, decoded once when the class initializes.
 */
package app.report;

import strings.StringDecoder;

public class PrefKeys {
    public static final String prefsName = StringDecoder.decode(new byte[]{}, "");
}

/*
 * Holds one configuration name, decoded once when the class initializes.
 */
package app.report;

import strings.StringDecoder;

public class ConfigKeys {
    public static final String configName = StringDecoder.decode(new byte[]{}, "");
}

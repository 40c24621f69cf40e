/*
 * Exposes one string constant, decoded once by StringDecoder when the class initializes.
 */
package app.tracking;

import strings.StringDecoder;

public class EventNames {
    public static final String appLaunchEvent = StringDecoder.decode(new byte[] {}, "");
}

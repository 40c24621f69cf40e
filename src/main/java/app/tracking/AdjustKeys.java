/*
 * Holds three public string constants, each computed once by StringDecoder.decode during class
 * initialization and then shared by every reader.
 */
package app.tracking;

import strings.StringDecoder;

public class AdjustKeys {
    public static final String attributionTimeKey = StringDecoder.decode(new byte[] {}, "");
    public static final String networkKey = StringDecoder.decode(new byte[] {}, "");
    public static final String noOrganicNetworkKey = StringDecoder.decode(new byte[] {}, "");
}

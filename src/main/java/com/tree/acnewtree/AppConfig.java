/*
 * Holds app-wide identifiers as static fields, six of them produced by StringDecoder when the
 * class first loads; all but appId are non-final, so other code can reassign them at run time, and
 * regionCode and buildVersion start as plain literals.
 */
package com.tree.acnewtree;

import strings.StringDecoder;

public class AppConfig {
    public static final String appId = StringDecoder.decode(new byte[]{}, "");

    public static String channelId = StringDecoder.decode(new byte[]{}, "");

    public static String appKey = StringDecoder.decode(new byte[]{}, "");

    public static String secretKey = StringDecoder.decode(new byte[]{}, "");

    public static String serverCode = StringDecoder.decode(new byte[]{}, "");

    public static String partnerId = StringDecoder.decode(new byte[]{}, "");

    public static String regionCode = "";

    public static String buildVersion = "";

}

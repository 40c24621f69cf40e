/*
 * Holds string constants for ad event names and link kinds. Each is assigned once in the static
 * initializer from StringDecoder.decode, so all are fixed when the class first loads.
 */
package com.appsflyer.ad.newbyear.icon;

import strings.StringDecoder;

/**
 * Constants for ad events and link types.
 */
public class AdConstants {
    public static final String IMPRESSION;
    public static final String CLICK;
    public static final String REWARDED;
    public static final String REWARDED_CLICK;
    public static final String EMPTY_VALUE;
    public static final String STORE;
    public static final String URL;
    public static final String BOX;
    public static final String APPLUCK;

    static {
        // Each field is final and assigned exactly once here, and Java runs this block before any
        // other class can read one of them.
        IMPRESSION = StringDecoder.decode(new byte[]{}, "");
        CLICK = StringDecoder.decode(new byte[]{}, "");
        REWARDED = StringDecoder.decode(new byte[]{}, "");
        REWARDED_CLICK = StringDecoder.decode(new byte[]{}, "");
        EMPTY_VALUE = StringDecoder.decode(new byte[]{}, "");
        STORE = StringDecoder.decode(new byte[]{}, "");
        URL = StringDecoder.decode(new byte[]{}, "");
        BOX = StringDecoder.decode(new byte[]{}, "");
        APPLUCK = StringDecoder.decode(new byte[]{}, "");
    }
}

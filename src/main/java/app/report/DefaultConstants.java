package app.report;

import codec.StringDecoder;

public class DefaultConstants {
    public static String defaultValue;

    static {
        defaultValue = StringDecoder.decode(new byte[]{}, "");
    }
}

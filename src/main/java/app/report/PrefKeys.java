package app.report;

import codec.StringDecoder;

public class PrefKeys {
    public static final String prefsName = StringDecoder.decode(new byte[]{}, "");
}

package app.report;

import codec.StringDecoder;

public class ConfigKeys {
    public static final String configName = StringDecoder.decode(new byte[]{}, "");
}

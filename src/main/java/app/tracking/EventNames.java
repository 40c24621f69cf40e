package app.tracking;

import codec.StringDecoder;

public class EventNames {
    public static final String appLaunchEvent = StringDecoder.decode(new byte[] {}, "");
}

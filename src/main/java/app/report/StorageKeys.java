package app.report;

import codec.StringDecoder;

public class StorageKeys {
    public static final String storageName = StringDecoder.decode(new byte[]{}, "");
}

package app.report;

import strings.StringDecoder;

import java.util.HashMap;

final class InitParams extends HashMap<String, Object> {

    InitParams() {
        put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    }
}

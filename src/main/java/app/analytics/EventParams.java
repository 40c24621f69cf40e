/*
 * A HashMap preloaded with two decoded key/value pairs on construction; callers can add further
 * entries afterwards.
 */
package app.analytics;

import java.util.HashMap;

import strings.StringDecoder;

@SuppressWarnings("serial")
/*package*/ final class EventParams extends HashMap<String, Object> {
    EventParams() {
        put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    }
}

/*
 * A HashMap filled in its constructor with decoded key-value pairs; it adds no other behaviour.
 */
package app.report;

import strings.StringDecoder;

import java.util.HashMap;

final class AdjustInitParams extends HashMap<String, Object> {

    AdjustInitParams() {
        put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    }
}

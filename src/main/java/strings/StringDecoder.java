package strings;

import java.nio.charset.StandardCharsets;

// The one decoder of the hidden strings: it reads the bytes as UTF-8 text and ignores the key.
public class StringDecoder {

    public static String decode(byte[] data, String key) {
        return new String(data, StandardCharsets.UTF_8);
    }
}

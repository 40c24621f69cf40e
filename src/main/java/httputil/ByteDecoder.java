package httputil;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class ByteDecoder {

    // Decodes the bytes by the named charset; UTF-8 when none is named or the name is unknown.
    public static String decode(byte[] bytes, String charset) {
        Charset cs = StandardCharsets.UTF_8;
        try {
            if (charset != null && !charset.isEmpty()) {
                cs = Charset.forName(charset);
            }
        } catch (IllegalArgumentException e) {
            cs = StandardCharsets.UTF_8;
        }
        return new String(bytes, cs);
    }
}

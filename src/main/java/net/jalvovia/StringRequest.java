/*
 * A Request whose response body is decoded into a String, defaulting to GET when no method is
 * given.
 */
package net.jalvovia;

import network.Headers;
import network.HttpMethod;
import httputil.ByteDecoder;
import httputil.HeaderParser;

public class StringRequest extends Request<String> {

    public StringRequest(String str) {
        this(str, HttpMethod.GET);
    }

    public StringRequest(String str, HttpMethod method) {
        super(str, method);
    }

    @Override
    public String parseResponse(Headers headers, byte[] bArr) throws Exception {
        return decodeString(headers, bArr);
    }

    /**
     * Null or empty bytes return an empty string before headers are read, so headers may be null
     * in that case; otherwise the charset that HeaderParser.getParam extracts from Content-Type is
     * handed to ByteDecoder.
     */
    public static String decodeString(Headers headers, byte[] bArr) {
        String string = "";
        if (bArr == null || bArr.length == 0) {
            return string;
        }
        String charset = HeaderParser.getParam(headers.getContentType(), "charset", string);
        return ByteDecoder.decode(bArr, charset);
    }
}

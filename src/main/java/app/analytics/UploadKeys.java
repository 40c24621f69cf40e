/*
 * Shared string constants, each decoded once through StringDecoder when the class is initialized,
 * so code can refer to them by name instead of decoding again.
 */
package app.analytics;

import strings.StringDecoder;

public class UploadKeys {
    /**
     * Each field is a public static final holding the decoded string, which is computed once and
     * then shared by every reader.
     */
    public static final String URL_PREFIX_KEY = StringDecoder.decode(new byte[]{},
            "");
    public static final String KEY_UID = StringDecoder.decode(new byte[]{}, "");
    public static final String MSG_ID_KEY = StringDecoder.decode(new byte[]{}, "");
    public static final String WSS_URL_KEY = StringDecoder.decode(new byte[]{}, "");
    public static final String EMPTY_KEY = StringDecoder.decode(new byte[]{}, "");
    public static final String APP_PAUSE_TIME_KEY = StringDecoder.decode(new byte[]{},
            "");
    public static final String MM2_UID_LONG_KEY = StringDecoder.decode(new byte[]{}, "");
    public static final String MM2_UID_TOKEN_KEY = StringDecoder.decode(new byte[]{}, "");
    public static final String MM2_WSS_URL_PREFIX_KEY = StringDecoder.decode(
            new byte[]{}, "");
    public static final String IDFA_KEY = StringDecoder.decode(new byte[]{}, "");
}

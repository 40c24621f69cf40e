/*
 * Show failures, each carrying a fixed readable message.
 */
package ads3;

public enum AdError {
    GENERIC_SHOW_ERROR("Generic Error"),
    EXPIRED_AD_ERROR("Expired Ad Error");

    public final String message;

    AdError(String s) {
        message = s;
    }

    public String getMessage() {
        return message;
    }
}

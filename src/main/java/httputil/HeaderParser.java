package httputil;

public final class HeaderParser {

    // The value of a parameter of a header value, as charset in "text/plain; charset=utf-8", or the default.
    public static String getParam(String headerValue, String name, String defaultValue) {
        if (headerValue == null) {
            return defaultValue;
        }
        for (String part : headerValue.split(";")) {
            int eq = part.indexOf('=');
            if (eq > 0 && part.substring(0, eq).trim().equalsIgnoreCase(name)) {
                return part.substring(eq + 1).trim().replace("\"", "");
            }
        }
        return defaultValue;
    }
}

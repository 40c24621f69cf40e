/*
 * Header map of one response plus its status code. getContentType searches the keys
 * case-insensitively and returns the first value of the match.
 */
package network;

import httputil.HeaderMap;

import java.util.Iterator;

// A response's headers and status code (-1 when no response came).
public class Headers extends HeaderMap {
    private final int responseCode;

    public Headers(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getContentType() {
        for (String key : keySet()) {
            // Null keys are skipped because HttpURLConnection lists the status line under a null
            // key.
            if (key != null && key.equalsIgnoreCase("Content-Type")) {
                Iterator<String> it = getValues(key).iterator();
                return it.hasNext() ? it.next() : null;
            }
        }
        return null;
    }
}

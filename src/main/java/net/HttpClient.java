/*
 * Sends the tracker's HTTP requests. POST is handed on to AppUtils.postRequest. GET opens its own
 * connection with five-second connect and read limits, reads the whole body and returns it as
 * UTF-8 text. GET returns null when the status is not 200, or when any I/O or runtime error
 * occurs, a timeout included.
 */
package net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.util.AppUtils;

/**
 * The tracker's HTTP calls: the answer's body on 200, null on any failure.
 */
public class HttpClient {

    public static String post(String url, String body) {
        return AppUtils.postRequest(url, body);
    }

    public static String get(String url) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            // Any status other than 200, 204 included, returns null before the body is read, so an
            // error page never reaches the caller.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            }
            return body.toString(StandardCharsets.UTF_8.name());
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}

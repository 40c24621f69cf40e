/*
 * Runs a Request over HttpURLConnection and wraps the outcome in an HttpResponse. execute calls
 * perform once per attempt, and perform opens the connection, copies the status and every header
 * value into Headers, reads the body and lets the request parse it. An attempt that throws nothing
 * is returned at once. If every attempt throws, the last exception comes back with status -1 and
 * no data.
 */
package net.jalvovia;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import network.Headers;

// Performs requests over HttpURLConnection, resolving their URLs against the endpoint and trying a failed one again
// as often as the retries allow.
public class HttpExecutor {
    private final String endpoint;
    private final int timeout;
    private final int retries;

    public HttpExecutor(String endpoint, int timeout, int retries) {
        this.endpoint = endpoint;
        this.timeout = timeout;
        this.retries = retries;
    }

    public <T> Response<T> execute(Request<T> request) {
        long start = System.currentTimeMillis();
        Exception failure = null;
        // The loop makes retries + 1 attempts, so with retries = 1 it tries twice. A negative
        // value makes no attempt and returns the failure response with a null exception.
        for (int attempt = 0; attempt <= retries; attempt++) {
            try {
                return perform(request, start);
            } catch (Exception e) {
                failure = e;
            }
        }
        return new HttpResponse<>(request, false, new Headers(-1), null, System.currentTimeMillis() - start, failure);
    }

    private <T> Response<T> perform(Request<T> request, long start) throws Exception {
        URL url = endpoint == null || endpoint.isEmpty() ? new URL(request.getUrl()) : new URL(new URL(endpoint), request.getUrl());
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setRequestMethod(request.getMethod().name());
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            Headers headers = new Headers(connection.getResponseCode());
            for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
                for (String value : entry.getValue()) {
                    headers.add(entry.getKey(), value);
                }
            }
            // A status of 400 or more reads the error stream, which may be null and then gives an
            // empty body. The request still parses it, and a parse exception counts as a failed
            // attempt.
            InputStream in = headers.getResponseCode() >= 400 ? connection.getErrorStream() : connection.getInputStream();
            byte[] body = in == null ? new byte[0] : readAll(in);
            T data = request.parseResponse(headers, body);
            return new HttpResponse<>(request, false, headers, data, System.currentTimeMillis() - start, null);
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}

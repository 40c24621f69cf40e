/*
 * Bundles the result of executing one Request: the request, whether it came from cache, headers,
 * parsed body of type T, elapsed time and any exception. Success is judged only by the absence of
 * an exception, and toString renders headers followed by the body.
 */
package net.jalvovia;

import java.util.Iterator;

import network.Headers;
import httputil.HeaderMap;

public class HttpResponse<T> implements Response<T> {
    private final boolean fromCache;
    private final T data;
    private final Headers headers;
    private Request<T> request;
    private final long elapsedTime;
    private Exception exception;

    public HttpResponse(Request<T> request, boolean fromCache, Headers headers, T data, long elapsedTime, Exception exception) {
        this.elapsedTime = elapsedTime;
        this.fromCache = fromCache;
        this.request = request;
        this.data = data;
        this.headers = headers;
        this.exception = exception;
    }

    /**
     * Returns the request's tag object rather than any bytes held by this response.
     */
    @Override
    public Object getRawBody() {
        return request.getTag();
    }

    @Override
    public int getStatusCode() {
        return headers.getResponseCode();
    }

    /**
     * A stored exception is the only failure signal; a response with, for example, status 404 and
     * no exception still counts as successful.
     */
    @Override
    public boolean isSuccessful() {
        return exception == null;
    }

    @Override
    public boolean isFromCache() {
        return fromCache;
    }

    @Override
    public long getElapsedTime() {
        return elapsedTime;
    }

    @Override
    public Request<T> getRequest() {
        return request;
    }

    @Override
    public Exception getException() {
        return exception;
    }

    @Override
    public T get() {
        return data;
    }

    @Override
    public Headers getHeaders() {
        return headers;
    }

    /**
     * Writes one line per header value, e.g. key Content-Type with value text/html gives
     * "Content-Type: text/html"; a null key writes the value alone, and a non-null body's toString
     * follows the headers.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        HeaderMap map = getHeaders();
        if (map != null) {
            for (String key : map.keySet()) {
                Iterator<String> it = map.getValues(key).iterator();
                while (it.hasNext()) {
                    String value = it.next();
                    if (key != null) {
                        builder.append(key);
                        builder.append(": ");
                    }
                    builder.append(value);
                    builder.append("\n");
                }
            }
        }
        T obj = get();
        if (obj != null) {
            builder.append(obj.toString());
        }
        return builder.toString();
    }
}

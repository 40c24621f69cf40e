package net.jalvovia;

import network.Headers;
import network.HttpMethod;

// A request: its URL and method, a tag of the caller's, and how its response body becomes a result.
public abstract class Request<T> {
    private final String url;
    private final HttpMethod method;
    private Object tag;

    public Request(String url, HttpMethod method) {
        this.url = url;
        this.method = method;
    }

    public String getUrl() {
        return url;
    }

    public HttpMethod getMethod() {
        return method;
    }

    public Object getTag() {
        return tag;
    }

    public abstract T parseResponse(Headers headers, byte[] body) throws Exception;
}

/*
 * Read-only view of a finished request: status, headers, parsed result, timing and any exception.
 */
package net.jalvovia;

import network.Headers;

public interface Response<T> {
    Object getRawBody();

    int getStatusCode();

    boolean isSuccessful();

    boolean isFromCache();

    long getElapsedTime();

    Request<T> getRequest();

    Exception getException();

    T get();

    Headers getHeaders();
}

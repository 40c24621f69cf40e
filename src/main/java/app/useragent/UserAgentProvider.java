/*
 * Single-method interface through which callers obtain the assembled user-agent string.
 */
package app.useragent;

public interface UserAgentProvider {
    String getUserAgent();
}

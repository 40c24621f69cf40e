/*
 * Request methods the executor can send; only GET exists.
 */
package network;

public enum HttpMethod {
    GET
}

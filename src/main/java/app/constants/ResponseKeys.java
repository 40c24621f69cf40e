/*
 * Holds seven string keys, each value being the lowercase form of its constant name; the class has
 * no other members.
 */
package app.constants;

public final class ResponseKeys {
    public static final String STATUS = "status";
    public static final String MSG = "msg";
    public static final String DATA = "data";
    public static final String CT = "ct";
    public static final String UL = "ul";
    public static final String ID = "id";
    public static final String URL = "url";
}

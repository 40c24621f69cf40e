/*
 * Holds a single mutable global boolean switch that starts out false.
 */
package app.analytics;

public class DebugFlags {
    public static boolean enabledFlag = false;
}

/*
 * Holds seven integer constants, each named after its own value, and one shared INSTANCE; the
 * private constructor blocks other instances.
 */
package app.constants;

import app.markers.InstanceMarker;

public final class NumericCodes {

    public static final int VALUE_2 = 2;
    public static final int VALUE_3 = 3;
    public static final int VALUE_94 = 94;
    public static final int VALUE_287 = 287;
    public static final int VALUE_42 = 42;

    public static final int VALUE_5 = 5;
    /**
     * Declaring INSTANCE between constants is harmless, since compile-time constants are set
     * before any other static initializer runs.
     */
    @InstanceMarker
    public static final NumericCodes INSTANCE = new NumericCodes();
    public static final int VALUE_4 = 4;

    private NumericCodes() {
    }
}

/*
 * Holds three integer constants plus one shared INSTANCE; the private constructor blocks any other
 * instance.
 */
package app.constants;

import app.markers.InstanceMarker;

public final class ModeCodes {
    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;
    public static final int VALUE_3 = 3;
    @InstanceMarker
    public static final ModeCodes INSTANCE = new ModeCodes();

    private ModeCodes() {
    }
}

/*
 * Declares two private static methods that always throw UnsupportedOperationException with the
 * same message, whatever argument they receive.
 */
package util.guard;

public final class PrivateApi {
    private static final void denyPrivateCallA(Object obj) {
        throw new UnsupportedOperationException("This function can only be used privately");
    }

    private static final void denyPrivateCallB(Object obj) {
        throw new UnsupportedOperationException("This function can only be used privately");
    }
}

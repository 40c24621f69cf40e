/*
 * Single-method callback that delivers a unit id string as its result.
 */
package ads2;

public interface UnitIdCallback {
    void onResult(String unitId);
}

/*
 * Receives the loaded ad of type T, or an AdError if loading fails.
 */
package ads3;

public interface AdLoadListener<T extends Ad> {
    void onLoaded(T ad);
    void onError(AdError error);
}

/*
 * Contract for any ad that can be loaded and later destroyed.
 */
package ads3;

public interface Ad {
    void load();
    void destroy();
}

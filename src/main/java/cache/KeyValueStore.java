/*
 * Generic contract for a keyed store that offers separate put and update operations plus lookup by
 * key.
 */
package cache;

public interface KeyValueStore<T,V> {
    void remove(T key);
    void put(T key, V value);
    void update(T key, V value);
    boolean contains(T key);
    V get(T key);
}

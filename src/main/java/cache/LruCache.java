/*
 * An access-ordered LinkedHashMap that drops its least recently used entry once a put takes it
 * past maxEntries. The raw accessors cast the superclass views to Object types, and the final
 * entrySet, keySet, size and values overrides cast them back, so callers get LinkedHashMap's own
 * views.
 */
package cache;

import org.jetbrains.annotations.Nullable;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * 基于 LinkedHashMap 的简单 LRU 缓存。
 */
public final class LruCache<K, V> extends LinkedHashMap<K, V> {

    private final int maxEntries;

    public Set<Map.Entry<Object, Object>> rawEntrySet() {
        return (Set<Map.Entry<Object, Object>>) (Set) super.entrySet();
    }

    public Set<Object> rawKeySet() {
        return (Set<Object>) (Set) super.keySet();
    }

    public int rawSize() {
        return super.size();
    }

    public Collection<Object> rawValues() {
        return (Collection<Object>) (Collection) super.values();
    }

    // 覆盖接口，使类型更精确（返回泛型 Map.Entry）
    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        return (Set<Map.Entry<K, V>>) (Set) rawEntrySet();
    }

    @Override
    public final Set<K> keySet() {
        return (Set<K>) (Set) rawKeySet();
    }

    @Override
    protected boolean removeEldestEntry(@Nullable Map.Entry<K, V> eldest) {
        // With maxEntries 0, each put removes the entry it has just added.
        return size() > maxEntries;
    }

    @Override
    public final int size() {
        return rawSize();
    }

    @Override
    public final Collection<V> values() {
        return (Collection<V>) (Collection) rawValues();
    }


    /**
     * 构造方法
     *
     * @param maxEntries 最大条目数，超过后将移除最老条目
     */
    public LruCache(int maxEntries) {
        // true selects access order. With maxEntries 2, putting a and b, getting a, then putting c
        // evicts b. A negative maxEntries makes the constructor throw.
        super(maxEntries, 0.75f, true);
        this.maxEntries = maxEntries;
    }
}

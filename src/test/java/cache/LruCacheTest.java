package cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import java.util.Arrays;
import java.util.ArrayList;

/**
 * Checks that a capacity-2 LruCache evicts the least recently used key and orders its keys by
 * recency.
 */
public class LruCacheTest {

    @Test
    public void dropsTheLeastRecentlyUsedEntry() {
        LruCache<String, Integer> cache = new LruCache<>(2);
        cache.put("a", 1);
        cache.put("b", 2);
        // Reading "a" makes "b" the eldest entry, so putting "c" evicts "b"; keySet then runs from
        // least to most recent, giving a, c.
        cache.get("a");
        cache.put("c", 3);
        assertFalse(cache.containsKey("b"));
        assertEquals(2, cache.size());
        assertEquals(Arrays.asList("a", "c"), new ArrayList<>(cache.keySet()));
    }
}

package cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import java.util.Arrays;
import java.util.ArrayList;

public class LruCache2Test {

    @Test
    public void dropsTheLeastRecentlyUsedEntry() {
        LruCache2<String, Integer> cache = new LruCache2<>(2);
        cache.put("a", 1);
        cache.put("b", 2);
        cache.get("a");
        cache.put("c", 3);
        assertFalse(cache.containsKey("b"));
        assertEquals(2, cache.size());
        assertEquals(Arrays.asList("a", "c"), new ArrayList<>(cache.keySet()));
    }
}

/*
 * Stores each header name's values in a list, keeping names in first-seen order and values in add
 * order; names match exactly, so names that differ only in case are separate keys.
 */
package httputil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Header names with their values, in the order they came.
public class HeaderMap {
    private final Map<String, List<String>> values = new LinkedHashMap<>();

    public void add(String key, String value) {
        List<String> list = values.get(key);
        if (list == null) {
            list = new ArrayList<>();
            values.put(key, list);
        }
        list.add(value);
    }

    public Set<String> keySet() {
        return values.keySet();
    }

    public Collection<String> getValues(String key) {
        List<String> list = values.get(key);
        // A missing name gives an immutable empty list, while a present one gives the stored list
        // itself, so changes to it change the map.
        return list == null ? Collections.<String>emptyList() : list;
    }
}

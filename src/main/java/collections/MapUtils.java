package collections;

import java.util.LinkedHashMap;
import java.util.Map;

import core.KeyValue;

public final class MapUtils {
    public static Map<Object, Object> fromPairs(KeyValue[] pairs) {
        Map<Object, Object> map = new LinkedHashMap<>();
        for (KeyValue pair : pairs) {
            map.put(pair.key, pair.value);
        }
        return map;
    }
}

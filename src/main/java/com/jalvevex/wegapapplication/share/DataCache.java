/*
 * Keeps a single HashMap behind one instance that is created when the class loads; callers reach
 * it through getInstance and read and write by String key.
 */
package com.jalvevex.wegapapplication.share;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide values shared between screens, by key; a null value clears the key.
 */
public final class DataCache {
    private static final DataCache instance = new DataCache();
    private final Map<String, Object> values = new HashMap<>();

    public static DataCache getInstance() {
        return instance;
    }

    /**
     * Overwrites any earlier value for the key. After putting null, get returns null for that key,
     * just as for a key that was never put.
     */
    public void put(String key, Object value) {
        values.put(key, value);
    }

    public Object get(String key) {
        return values.get(key);
    }
}

/*
 * Builds a HashMap with chained put calls. build() returns the underlying map itself, so any put
 * after build still changes the map already returned.
 */
package com.lorlalor.renretro.utils;

import java.util.HashMap;

public final class MapBuilder {

    public static Builder<String, Object> simple() {
        return new Builder<>();
    }

    public static <K, V> Builder<K, V> create() {
        return new Builder<>();
    }

    public static class Builder<K, V> {
        private HashMap<K, V> map;
        public Builder() {
            map = new HashMap<>();
        }

        public HashMap<K, V> build() {
            return map;
        }

        /**
         * Adds the entry only when condition is true. For example, put("a", 1, false) leaves the
         * map as it was and still returns this, so the chain continues.
         */
        public Builder<K, V> put(K key, V value, boolean condition) {
            return condition
                    ? put(key, value)
                    : this;
        }

        public Builder<K, V> put(K key, V value) {
            map.put(key, value);
            return this;
        }
    }
}

// Stand-in for Firebase Realtime Database (DataSnapshot), not the real library.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> type) {
        if (value == null) return null;
        if (type.isInstance(value)) return (T) value;
        if (value instanceof Number) {
            Number n = (Number) value;
            if (type == Integer.class || type == int.class) return (T) Integer.valueOf(n.intValue());
            if (type == Long.class || type == long.class) return (T) Long.valueOf(n.longValue());
            if (type == Double.class || type == double.class) return (T) Double.valueOf(n.doubleValue());
            if (type == Float.class || type == float.class) return (T) Float.valueOf(n.floatValue());
        }
        if (type == String.class) return (T) String.valueOf(value);
        // Gson maps objects by their fields here, while Firebase's own mapper uses public fields,
        // getters and setters.
        return MemoryTree.GSON.fromJson(MemoryTree.GSON.toJsonTree(value), type);
    }

    public DataSnapshot child(String path) {
        Object node = value;
        for (String key : MemoryTree.split(path)) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return new DataSnapshot(ref.child(path), node);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> out = new ArrayList<>();
        if (value instanceof Map) {
            // Keys sort as plain strings here, so "10" comes before "2"; Firebase puts
            // integer-like keys first, in numeric order.
            for (Object key : new java.util.TreeMap<>((Map<?, ?>) value).keySet()) out.add(child((String) key));
        }
        return out;
    }

    public long getChildrenCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    public boolean exists() {
        return value != null;
    }

    public String getKey() {
        return ref.getKey();
    }

    public DatabaseReference getRef() {
        return ref;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + value + " }";
    }
}

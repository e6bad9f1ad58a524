// Stand-in for Firebase Realtime Database (the data, held in this JVM), not the real library: every client in the
// process shares one tree, and value listeners fire when the data under their path changes.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class MemoryTree {
    static final MemoryTree INSTANCE = new MemoryTree();

    static final Gson GSON = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            return f.getAnnotation(Exclude.class) != null;
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }).create();

    private static final class Registration {
        final List<String> path;
        final ValueEventListener listener;
        final boolean once;
        Object last;
        boolean delivered;

        Registration(List<String> path, ValueEventListener listener, boolean once) {
            this.path = path;
            this.listener = listener;
            this.once = once;
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private Map<String, Object> root = new TreeMap<>();
    private final List<Registration> registrations = new CopyOnWriteArrayList<>();

    private MemoryTree() {
        // This flag stays true here even after goOffline, while in Firebase .info/connected
        // follows the client's actual connection.
        root.put(".info", new TreeMap<>(Collections.singletonMap("connected", (Object) Boolean.TRUE)));
    }

    static List<String> split(String path) {
        List<String> parts = new ArrayList<>();
        if (path == null) return parts;
        for (String p : path.split("/")) {
            if (!p.isEmpty()) parts.add(p);
        }
        return parts;
    }

    synchronized Object get(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    void set(List<String> path, Object value) {
        Object normalized = normalize(value);
        synchronized (this) {
            if (path.isEmpty()) {
                root = normalized instanceof Map ? (Map<String, Object>) normalized : new TreeMap<>();
            } else {
                List<Map<String, Object>> parents = new ArrayList<>();
                Map<String, Object> node = root;
                for (int i = 0; i < path.size() - 1; i++) {
                    parents.add(node);
                    Object child = node.get(path.get(i));
                    if (!(child instanceof Map)) {
                        if (normalized == null) return;
                        child = new TreeMap<String, Object>();
                        node.put(path.get(i), child);
                    }
                    node = (Map<String, Object>) child;
                }
                String last = path.get(path.size() - 1);
                if (normalized == null) node.remove(last);
                else node.put(last, normalized);
                // Empty parents vanish, as in the real database.
                for (int i = parents.size() - 1; i >= 0 && node.isEmpty(); i--) {
                    parents.get(i).remove(path.get(i));
                    node = parents.get(i);
                }
            }
        }
        changed(path);
    }

    void listen(List<String> path, ValueEventListener listener, boolean once) {
        Registration r = new Registration(path, listener, once);
        registrations.add(r);
        main.post(() -> deliver(r, true));
    }

    void remove(ValueEventListener listener) {
        for (Registration r : registrations) {
            if (r.listener == listener) registrations.remove(r);
        }
    }

    private void changed(List<String> path) {
        for (Registration r : registrations) {
            if (isPrefix(r.path, path) || isPrefix(path, r.path)) main.post(() -> deliver(r, false));
        }
    }

    private void deliver(Registration r, boolean first) {
        if (!registrations.contains(r)) return;
        Object value = copy(get(r.path));
        if (r.delivered && !first && Objects.equals(value, r.last)) return;
        if (first && r.delivered) return;
        r.delivered = true;
        r.last = value;
        if (r.once) registrations.remove(r);
        // Only onDataChange is ever called here; Firebase also calls onCancelled, for example when
        // security rules deny the read.
        r.listener.onDataChange(new DataSnapshot(new DatabaseReference(r.path), value));
    }

    private static boolean isPrefix(List<String> prefix, List<String> path) {
        return prefix.size() <= path.size() && path.subList(0, prefix.size()).equals(prefix);
    }

    /** Deep copy into HashMaps, as values are handed to the app. */
    static Object copy(Object value) {
        if (value instanceof Map) {
            java.util.HashMap<String, Object> m = new java.util.HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) m.put((String) e.getKey(), copy(e.getValue()));
            return m;
        }
        return value;
    }

    /** Turns what the app writes into the tree's types: Map, String, Boolean, Long, Double. */
    static Object normalize(Object value) {
        if (value == null) return null;
        if (value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Character || value instanceof Enum) return value.toString();
        if (value instanceof Number) return number((Number) value);
        if (value instanceof Map) {
            Map<?, ?> in = (Map<?, ?>) value;
            // The timestamp comes from this device's clock here, while Firebase fills in the
            // server's time when it applies the write.
            if (ServerValue.TIMESTAMP.equals(in)) return System.currentTimeMillis();
            TreeMap<String, Object> out = new TreeMap<>();
            for (Map.Entry<?, ?> e : in.entrySet()) {
                Object v = normalize(e.getValue());
                if (v != null) out.put(String.valueOf(e.getKey()), v);
            }
            return out.isEmpty() ? null : out;
        }
        if (value instanceof Collection) return list(new ArrayList<Object>((Collection<?>) value));
        if (value.getClass().isArray()) {
            List<Object> items = new ArrayList<>();
            for (int i = 0; i < Array.getLength(value); i++) items.add(Array.get(value, i));
            return list(items);
        }
        return json(GSON.toJsonTree(value));
    }

    /**
     * Lists are stored as maps keyed "0", "1" and so on, and they read back as maps here;
     * Firebase's getValue() gives a List back for array-like data.
     */
    private static Object list(List<Object> items) {
        TreeMap<String, Object> out = new TreeMap<>();
        for (int i = 0; i < items.size(); i++) {
            Object v = normalize(items.get(i));
            if (v != null) out.put(String.valueOf(i), v);
        }
        return out.isEmpty() ? null : out;
    }

    private static Object number(Number n) {
        if (n instanceof Double || n instanceof Float || n instanceof BigDecimal) {
            double d = n.doubleValue();
            if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 9.0E15) return (long) d;
            return d;
        }
        return n.longValue();
    }

    private static Object json(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isBoolean()) return p.getAsBoolean();
            if (p.isNumber()) return number(new BigDecimal(p.getAsString()));
            return p.getAsString();
        }
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            List<Object> items = new ArrayList<>();
            for (JsonElement x : a) items.add(json(x));
            return list(items);
        }
        JsonObject o = e.getAsJsonObject();
        TreeMap<String, Object> out = new TreeMap<>();
        for (Map.Entry<String, JsonElement> x : o.entrySet()) {
            Object v = json(x.getValue());
            if (v != null) out.put(x.getKey(), v);
        }
        return out.isEmpty() ? null : out;
    }

    static List<String> append(List<String> path, String child) {
        List<String> out = new ArrayList<>(path);
        out.addAll(split(child));
        return out;
    }
}

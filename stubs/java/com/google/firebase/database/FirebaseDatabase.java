// Stand-in for Firebase Realtime Database (FirebaseDatabase), not the real library: one in-memory database per JVM.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

public class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();
    private final List<Object[]> onDisconnectWrites = new ArrayList<>();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(new ArrayList<>());
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(MemoryTree.split(path));
    }

    synchronized void onDisconnect(List<String> path, Object value) {
        onDisconnectWrites.add(new Object[]{path, value});
    }

    /** This client disconnects: its queued on-disconnect writes are applied. */
    @SuppressWarnings("unchecked")
    public void goOffline() {
        List<Object[]> writes;
        synchronized (this) {
            writes = new ArrayList<>(onDisconnectWrites);
            onDisconnectWrites.clear();
        }
        for (Object[] w : writes) MemoryTree.INSTANCE.set((List<String>) w[0], w[1]);
    }
}

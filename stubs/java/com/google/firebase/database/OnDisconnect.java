// Stand-in for Firebase Realtime Database (OnDisconnect), not the real library: the write is kept for when this
// client disconnects, which in one JVM happens only through FirebaseDatabase.goOffline().
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

public class OnDisconnect {
    private final List<String> path;

    OnDisconnect(List<String> path) {
        this.path = path;
    }

    public Task<Void> setValue(Object value) {
        FirebaseDatabase.getInstance().onDisconnect(path, MemoryTree.normalize(value));
        return Tasks.forResult(null);
    }
}

// Stand-in for Firebase Realtime Database (Query), not the real library.
package com.google.firebase.database;

import java.util.List;

public class Query {
    final List<String> path;

    Query(List<String> path) {
        this.path = path;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        MemoryTree.INSTANCE.listen(path, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        MemoryTree.INSTANCE.listen(path, listener, true);
    }

    /**
     * This removes the listener from every path here, not only from this query's location.
     */
    public void removeEventListener(ValueEventListener listener) {
        MemoryTree.INSTANCE.remove(listener);
    }
}

// Stand-in for Firebase Realtime Database (DatabaseReference), not the real library.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.List;

public class DatabaseReference extends Query {
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom random = new SecureRandom();
    private static long lastPushTime;
    private static int pushCounter;

    DatabaseReference(List<String> path) {
        super(path);
    }

    public DatabaseReference child(String path) {
        return new DatabaseReference(MemoryTree.append(this.path, path));
    }

    /** A new child with a key that sorts after earlier pushes. */
    public DatabaseReference push() {
        long now = System.currentTimeMillis();
        int counter;
        synchronized (DatabaseReference.class) {
            pushCounter = now == lastPushTime ? pushCounter + 1 : 0;
            lastPushTime = now;
            counter = pushCounter;
        }
        StringBuilder key = new StringBuilder();
        long t = now;
        char[] time = new char[8];
        for (int i = 7; i >= 0; i--) {
            time[i] = PUSH_CHARS.charAt((int) (t % 64));
            t /= 64;
        }
        key.append(time);
        key.append(PUSH_CHARS.charAt(counter % 64));
        for (int i = 0; i < 11; i++) key.append(PUSH_CHARS.charAt(random.nextInt(64)));
        return child(key.toString());
    }

    /**
     * The write lands in the shared tree and the task is already complete here, while Firebase's
     * task completes only once the server accepts the write.
     */
    public Task<Void> setValue(Object value) {
        MemoryTree.INSTANCE.set(path, value);
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        MemoryTree.INSTANCE.set(path, null);
        return Tasks.forResult(null);
    }

    public OnDisconnect onDisconnect() {
        return new OnDisconnect(path);
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    @Override
    public String toString() {
        return "memory:/" + String.join("/", path);
    }
}

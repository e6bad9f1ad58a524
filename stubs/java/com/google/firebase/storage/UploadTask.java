// Stand-in for Firebase Storage (UploadTask), not the real library: the upload is a local copy, finished when
// the task is returned; listeners are called on the main thread.
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public class UploadTask {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final TaskSnapshot snapshot;
    private final Exception exception;

    UploadTask(TaskSnapshot snapshot, Exception exception) {
        this.snapshot = snapshot;
        this.exception = exception;
    }

    public UploadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        if (exception == null) main.post(() -> listener.onSuccess(snapshot));
        return this;
    }

    public UploadTask addOnFailureListener(OnFailureListener listener) {
        if (exception != null) main.post(() -> listener.onFailure(exception));
        return this;
    }

    public UploadTask addOnProgressListener(OnProgressListener<? super TaskSnapshot> listener) {
        if (exception == null) main.post(() -> listener.onProgress(snapshot));
        return this;
    }

    public static class TaskSnapshot {
        private final long bytes;

        TaskSnapshot(long bytes) {
            this.bytes = bytes;
        }

        public long getBytesTransferred() {
            return bytes;
        }

        public long getTotalByteCount() {
            return bytes;
        }

        @Override
        public String toString() {
            return "TaskSnapshot{" + bytes + " bytes}";
        }
    }

    static UploadTask done(long bytes) {
        return new UploadTask(new TaskSnapshot(bytes), null);
    }

    static UploadTask failed(Exception e) {
        return new UploadTask(null, e);
    }
}

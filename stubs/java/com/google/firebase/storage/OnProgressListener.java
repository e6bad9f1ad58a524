// Stand-in for Firebase Storage (OnProgressListener), not the real library.
package com.google.firebase.storage;

public interface OnProgressListener<T> {
    void onProgress(T snapshot);
}

// Stand-in for Firebase Storage (StorageReference), not the real library: objects are files under the app's
// cache folder, and a download URL is that file's URI.
package com.google.firebase.storage;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class StorageReference {
    private final File root;
    private final String path;

    StorageReference(File root, String path) {
        this.root = root;
        this.path = path;
    }

    public StorageReference child(String name) {
        String clean = name.startsWith("/") ? name.substring(1) : name;
        return new StorageReference(root, path.isEmpty() ? clean : path + "/" + clean);
    }

    private File file() {
        return new File(root, path);
    }

    public UploadTask putFile(Uri uri) {
        File target = file();
        Context context = FirebaseStorage.appContext();
        try {
            if (path.isEmpty()) throw new IllegalArgumentException("cannot upload to the root");
            File parent = target.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) throw new java.io.IOException("cannot create " + parent);
            long bytes = 0;
            try (InputStream in = "file".equals(uri.getScheme()) || context == null
                    ? new FileInputStream(uri.getPath()) : context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(target)) {
                if (in == null) throw new java.io.IOException("cannot read " + uri);
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                    bytes += n;
                }
            }
            return UploadTask.done(bytes);
        } catch (Exception e) {
            return UploadTask.failed(new StorageException("upload failed: " + e.getMessage(), e));
        }
    }

    public Task<Uri> getDownloadUrl() {
        File f = file();
        if (!f.isFile()) return Tasks.forException(new StorageException("Object does not exist at location.", null));
        return Tasks.forResult(Uri.fromFile(f));
    }

    @Override
    public String toString() {
        return "gs://stand-in/" + path;
    }
}

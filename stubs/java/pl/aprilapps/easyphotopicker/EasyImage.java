// Stand-in for EasyImage (jkwiecien), not the real library: starts the system gallery, camera and document
// pickers and copies what comes back into files under the app's cache folder.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class EasyImage {
    private static final int REQ_BASE = 34960;
    private static final int REQ_GALLERY = REQ_BASE;
    private static final int REQ_DOCUMENTS = REQ_BASE + 1;
    private static final int REQ_CAMERA_IMAGE = REQ_BASE + 2;
    private static final int REQ_CAMERA_VIDEO = REQ_BASE + 3;
    private static final int REQ_CHOOSER = REQ_BASE + 4;

    public interface Callbacks {
        void onImagePickerError(Throwable error, MediaSource source);

        void onMediaFilesPicked(MediaFile[] imageFiles, MediaSource source);

        void onCanceled(MediaSource source);
    }

    private final Context context;
    private final String chooserTitle;
    private final String folderName;
    private final boolean allowMultiple;
    private final ChooserType chooserType;
    /**
     * Stored but never read in this stub; EasyImage copies camera pictures into a public gallery
     * folder when this is set.
     */
    private final boolean copyImagesToPublicGalleryFolder;

    private EasyImage(Builder b) {
        context = b.context.getApplicationContext();
        chooserTitle = b.chooserTitle;
        folderName = b.folderName;
        allowMultiple = b.allowMultiple;
        chooserType = b.chooserType;
        copyImagesToPublicGalleryFolder = b.copyImagesToPublicGalleryFolder;
    }

    private Intent galleryIntent() {
        Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        i.setType("image/*");
        if (allowMultiple) i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        return i;
    }

    private Intent documentsIntent() {
        Intent i = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        if (allowMultiple) i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        return i;
    }

    public void openGallery(Activity activity) {
        activity.startActivityForResult(galleryIntent(), REQ_GALLERY);
    }

    public void openDocuments(Activity activity) {
        activity.startActivityForResult(documentsIntent(), REQ_DOCUMENTS);
    }

    public void openCameraForImage(Activity activity) {
        // No output file is passed, so the camera returns only a small thumbnail bitmap in the
        // "data" extra, which handleActivityResult saves as a JPEG; EasyImage hands the camera a
        // file to write the full-size picture into.
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQ_CAMERA_IMAGE);
    }

    public void openCameraForVideo(Activity activity) {
        activity.startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), REQ_CAMERA_VIDEO);
    }

    public void openChooser(Activity activity) {
        Intent pick = chooserType == ChooserType.CAMERA_AND_DOCUMENTS ? documentsIntent() : galleryIntent();
        Intent chooser = Intent.createChooser(pick, chooserTitle);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        activity.startActivityForResult(chooser, REQ_CHOOSER);
    }

    public boolean canDeviceHandleGallery() {
        return galleryIntent().resolveActivity(context.getPackageManager()) != null;
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, Callbacks callbacks) {
        MediaSource source;
        switch (requestCode) {
            case REQ_GALLERY: source = MediaSource.GALLERY; break;
            case REQ_DOCUMENTS: source = MediaSource.DOCUMENTS; break;
            case REQ_CAMERA_IMAGE: source = MediaSource.CAMERA_IMAGE; break;
            case REQ_CAMERA_VIDEO: source = MediaSource.CAMERA_VIDEO; break;
            case REQ_CHOOSER: source = MediaSource.CHOOSER; break;
            default: return;
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            callbacks.onCanceled(source);
            return;
        }
        try {
            List<MediaFile> files = new ArrayList<>();
            if (data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) files.add(copy(data.getClipData().getItemAt(i).getUri()));
            } else if (data.getData() != null) {
                files.add(copy(data.getData()));
            } else {
                Bundle extras = data.getExtras();
                Object bitmap = extras == null ? null : extras.get("data");
                if (!(bitmap instanceof Bitmap)) throw new IllegalStateException("the picker returned nothing");
                File out = newFile(".jpg");
                try (OutputStream os = new FileOutputStream(out)) {
                    ((Bitmap) bitmap).compress(Bitmap.CompressFormat.JPEG, 90, os);
                }
                files.add(new MediaFile(Uri.fromFile(out), out));
            }
            callbacks.onMediaFilesPicked(files.toArray(new MediaFile[0]), source);
        } catch (Exception e) {
            callbacks.onImagePickerError(e, source);
        }
    }

    private MediaFile copy(Uri uri) throws Exception {
        String type = context.getContentResolver().getType(uri);
        File out = newFile(type != null && type.startsWith("video") ? ".mp4" : ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) throw new IllegalStateException("cannot read " + uri);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
        }
        return new MediaFile(uri, out);
    }

    private File newFile(String extension) {
        File dir = new File(context.getCacheDir(), folderName == null ? "EasyImage" : folderName);
        if (!dir.isDirectory()) dir.mkdirs();
        return new File(dir, "ei_" + System.currentTimeMillis() + extension);
    }

    public static class Builder {
        private final Context context;
        private String chooserTitle = "";
        private String folderName = "EasyImage";
        private boolean allowMultiple;
        private ChooserType chooserType = ChooserType.CAMERA_AND_DOCUMENTS;
        private boolean copyImagesToPublicGalleryFolder;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setChooserTitle(String title) {
            chooserTitle = title;
            return this;
        }

        public Builder setCopyImagesToPublicGalleryFolder(boolean copy) {
            copyImagesToPublicGalleryFolder = copy;
            return this;
        }

        public Builder setChooserType(ChooserType type) {
            chooserType = type;
            return this;
        }

        public Builder setFolderName(String name) {
            folderName = name;
            return this;
        }

        public Builder allowMultiple(boolean allow) {
            allowMultiple = allow;
            return this;
        }

        public EasyImage build() {
            return new EasyImage(this);
        }
    }
}

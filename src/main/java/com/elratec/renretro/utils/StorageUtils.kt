/*
 * Lets the user pick one photo through EasyImage, from the camera or a chooser, and asks for
 * runtime permissions first when they are missing. The photo is shown in a preview dialog; on
 * confirmation it is downscaled, rotated upright, compressed, uploaded to Firebase Storage, and
 * its download URL is sent through the API. registerEasyImage must run before anything else
 * because it sets the lateinit context, activity and api that later calls read, and setConfig and
 * registerListener supply the ids and the StorageManager. The host must pass its permission and
 * activity results to onRequestPermissionsResult and handleActivityResult so a pick can resume and
 * finish.
 */
package com.elratec.renretro.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface

import com.elratec.renretro.base.BaseActivity
import com.elratec.renretro.network.ApiRepository
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.ui.newdesign.dialogs.ShowImageDialog
import com.google.firebase.storage.FirebaseStorage

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import java.util.Locale

import pl.aprilapps.easyphotopicker.ChooserType
import pl.aprilapps.easyphotopicker.EasyImage
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource

/**
 * The singleton keeps an Activity and a Context in fields that last as long as the process, and
 * each registerEasyImage call replaces them.
 */
@SuppressLint("StaticFieldLeak")
object StorageUtils {

    /**
     * Set by registerEasyImage; reading any of these lateinit fields earlier throws
     * UninitializedPropertyAccessException, and the activity?.let calls below do not prevent that.
     */
    lateinit var activity: BaseActivity
    lateinit var api: ApiRepository

    lateinit var context: Context

    /**
     * Every notification goes through ?., so nothing is told about start, success or failure until
     * registerListener sets this.
     */
    var listener: StorageManager? = null

    /**
     * Set by setConfig and read by onPhotosReturned when it starts an upload; the defaults stay in
     * place until setConfig runs.
     */
    var conversationId = ""
    var senderId = ""
    var receiverId = ""

    /**
     * Distinct codes let onRequestPermissionsResult tell which picker action to resume once the
     * user answers.
     */
    private const val CHOOSER_PERMISSIONS_REQUEST_CODE = 7459
    private const val CAMERA_REQUEST_CODE = 7500
    private const val CAMERA_VIDEO_REQUEST_CODE = 7501
    private const val GALLERY_REQUEST_CODE = 7502
    private const val DOCUMENTS_REQUEST_CODE = 7503

    @JvmField var storage: FirebaseStorage = FirebaseStorage.getInstance()

    // Callers use the function forms too.
    fun getStorage() = storage
    /**
     * Null until registerEasyImage builds it; all uses go through ?., so picker calls made earlier
     * do nothing.
     */
    var easyImage: EasyImage? = null

    /**
     * Chains three asynchronous steps: put the resized file, then fetch its download URL, then
     * send that URL with api.sendImage, and only the last step's success reaches uploadDone.
     */
    fun upload(
        conversationId: String,
        senderId: String,
        receiverId: String,
        filePath: File
    ) {
        val date = Date()
        // For sender a, receiver b and a file x.jpg the object goes to uploads/a/b/<millis>-x.jpg,
        // so the millisecond prefix keeps repeated uploads of the same file name apart.
        val storageRef = storage.reference.child("uploads/$senderId/$receiverId/${date.time}-${filePath.name}")

        // Runs synchronously on the calling thread; the cache copy keeps the original file name,
        // and if saving it fails the original path comes back and the unresized file is uploaded.
        val resizedPath = resizeAndCompressImageBeforeSend(context, filePath.absolutePath, fileName = filePath.name)
        val imageFile = File(resizedPath)
        val uploadTask = storageRef.putFile(Uri.fromFile(imageFile))

        // A failed putFile is reported and turned into uploadFail for the listener.
        uploadTask.addOnFailureListener { e ->
            BIDReporter.reportUploadError()
            Log.printStorage("Error $e")
            listener?.uploadFail()
        }.addOnSuccessListener { taskSnapshot ->
            Log.printStorage("URL: $taskSnapshot")
            // The download URL can only be asked for after the put has succeeded, which is why
            // this call is nested inside the success callback.
            storageRef.downloadUrl.addOnSuccessListener { uri ->
                Log.printStorage("URL $uri")

                api.sendImage(conversationId, "", uri.toString(), object : ResponseListener<Boolean> {
                    // The loading state is ignored here; progress is only logged by the progress
                    // listener below.
                    override fun loading(isLoading: Boolean) {
                    }

                    override fun onResponseSuccess(response: Boolean?) {
                        BIDReporter.reportUploadSuccess()
                        Log.printStorage("Done $response")
                        listener?.uploadDone()
                    }

                    override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                        listener?.uploadFail()
                    }

                })

                // uploadDone fires once sendImage answers with success.
            }

        }.addOnProgressListener { taskSnapshot ->
            Log.printStorage("${taskSnapshot.bytesTransferred}/${taskSnapshot.totalByteCount}")
        }

    }

    /**
     * Stores the three dependencies, then builds an EasyImage for single selection with a
     * camera-and-gallery chooser that does not copy shots to the public gallery.
     */
    fun registerEasyImage(context: Context, activity: BaseActivity, api: ApiRepository) {
        this.context = context
        this.activity = activity
        this.api = api

        Log.printStorage("$context \n $activity")
        easyImage = EasyImage.Builder(context)
            .setChooserTitle("Pick media")
            .setCopyImagesToPublicGalleryFolder(false)
            .setChooserType(ChooserType.CAMERA_AND_GALLERY)
            .setFolderName("Renretro-imageFolder".lowercase(Locale.getDefault()))
            .allowMultiple(false)
            .build()

        Log.printStorage("$easyImage")
        // Shows a toast when no installed app can handle the gallery intent; registration still
        // completes either way.
        checkGalleryAppAvailability()

    }

    /**
     * Opens the camera at once when CAMERA is already granted; otherwise it requests it and the
     * camera opens later from onRequestPermissionsResult under CAMERA_REQUEST_CODE.
     */
    fun openCamera() {

        val permissionsList = arrayOf(Manifest.permission.CAMERA)
        Log.printStorage("openCamera ${arePermissionsGranted(permissionsList)}")
        if (arePermissionsGranted(permissionsList)) {
            Log.printStorage("openCamera allowed permission")
            activity?.let {
                Log.printStorage("openCamera easyimage open")
                easyImage?.openCameraForImage(it)
            }
        } else {
            requestPermissionsCompat(permissionsList, CAMERA_REQUEST_CODE)
        }

    }

    /**
     * The chooser needs both CAMERA and WRITE_EXTERNAL_STORAGE, and it is opened right away only
     * when both are already granted.
     */
    fun openChosser() {
        Log.printStorage("openChosser")
        val permissionsList = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (arePermissionsGranted(permissionsList)) {
            Log.printStorage("openChooser allowed permission")
            activity?.let {
                Log.printStorage("openChooser easyimage open")
                easyImage?.openChooser(it)
            }
        } else {
            requestPermissionsCompat(permissionsList, CHOOSER_PERMISSIONS_REQUEST_CODE)
        }

    }

    private fun checkGalleryAppAvailability() {
        Log.printStorage("checkGalleryAppAvailability")
        easyImage?.run {
            Log.printStorage("checkGalleryAppAvailability easy is here")
            if (!canDeviceHandleGallery()) {
                //Device has no app that handles gallery intent
                Toast.makeText(context, "Gallery Fail", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Only grantResults[0] is checked: for the chooser request, camera granted but storage denied
     * still opens the chooser. A denial, an empty result or an unknown code does nothing and sends
     * no callback.
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        Log.printStorage("onRequestPermissionsResult $requestCode, $grantResults $permissions")
        activity?.let {

            if (requestCode == CHOOSER_PERMISSIONS_REQUEST_CODE && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.printStorage("CHOOSER_PERMISSIONS_REQUEST_CODE")
                easyImage?.openChooser(it)
            } else if (requestCode == CAMERA_REQUEST_CODE && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.printStorage("CAMERA_REQUEST_CODE")
                easyImage?.openCameraForImage(it)
            } else if (requestCode == CAMERA_VIDEO_REQUEST_CODE && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.printStorage("CAMERA_VIDEO_REQUEST_CODE")
                easyImage?.openCameraForVideo(it)
            } else if (requestCode == GALLERY_REQUEST_CODE && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.printStorage("GALLERY_REQUEST_CODE")
                easyImage?.openGallery(it)
            } else if (requestCode == DOCUMENTS_REQUEST_CODE && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.printStorage("DOCUMENTS_REQUEST_CODE")
                easyImage?.openDocuments(it)
            }
        }
    }

    /**
     * Returns false at the first permission not granted; an empty array returns true.
     */
    private fun arePermissionsGranted(permissions: Array<String>): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(
                    context,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }

        return true
    }


    /**
     * The request is asynchronous, and the answer comes back through the activity's permission
     * callback, not as a return value here.
     */
    private fun requestPermissionsCompat(permissionsList: Array<String>, requestCode: Int) {
        activity?.let {
            ActivityCompat.requestPermissions(
                it,
                permissionsList,
                requestCode
            )
        }

    }

    /**
     * Passes the result to EasyImage; a picker error is only printed and a cancel is ignored, so
     * in both cases the listener hears nothing.
     */
    fun handleActivityResult(reqCode: Int, resultCode: Int, data: Intent?) {
        activity?.let {
            easyImage?.handleActivityResult(reqCode, resultCode, data, it, object: EasyImage.Callbacks {
                override fun onImagePickerError(error: Throwable, source: MediaSource) {
                    error.printStackTrace()
                }

                override fun onMediaFilesPicked(imageFiles: Array<MediaFile>, source: MediaSource) {
                    onPhotosReturned(imageFiles)
                }

                override fun onCanceled(source: MediaSource) {

                }

            })
        }
    }


    /**
     * Uses only the first picked file, so an empty array makes first() throw
     * NoSuchElementException; the upload starts only from the dialog's upload callback.
     */
    internal fun onPhotosReturned(imageFiles: Array<out MediaFile>) {
        val file = imageFiles.first()
        val dialog = ShowImageDialog(context)
        dialog.setData(context, file.file)
        dialog.listener(object : ShowImageDialog.ImageDialogListener {
            override fun upload() {
                listener?.uploadStart()
                // subscribeOn runs the resize and upload start on a computation thread, keeping
                // the bitmap work off the main thread, and the emitted value is delivered on the
                // main thread.
                val compositeObservable = Observable.create<String> { emitter ->
                    BIDReporter.reportSendPhoto()
                    upload(conversationId, senderId, receiverId, file.file)

                    // Emitted as soon as the Firebase tasks have been started, not when the upload
                    // finishes; the stream is never completed.
                    emitter.onNext("String")

                }.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.computation())
                compositeObservable.subscribe(object: BIDObserver<String>() {
                    override fun onNext(value: String) {
                        super.onNext(value)
                        Log.printStorage(value)
                    }
                })
            }

            override fun cancel() {
            }
        })
        dialog.show()

    }


    /**
     * Decodes the image at a reduced size and rotates it upright, then looks for a JPEG quality
     * under 700 KB and writes the result to cacheDir/fileName, returning that path.
     */
    fun resizeAndCompressImageBeforeSend(context: Context, filePath: String?, fileName: String): String  {
        val imgFile = filePath
        val options = BitmapFactory.Options().apply {
            // The first decode fills only outWidth and outHeight, and calculateInSampleSize needs
            // them before the real decode below.
            inJustDecodeBounds = true
            // Reads only the image dimensions into outWidth / outHeight
            BitmapFactory.decodeFile(imgFile, this)
            inSampleSize = calculateInSampleSize(this, 800, 800)
            inJustDecodeBounds = false
            inPreferredConfig = Bitmap.Config.ARGB_8888
        }
        val bitmap = modifyOrientation(
            BitmapFactory.decodeFile(imgFile, options),
            imgFile!!
        )

        // Quality drops by 5 after every try, so when 100 already gives 500 KB the loop ends with
        // 95, and the file is written one step lower than the size that was measured.
        var compressQuality = 100
        var streamLength: Int
        do {
            val bmpStream = ByteArrayOutputStream()
            Log.print("compressBitmapQuality: $compressQuality")
            bitmap.compress(Bitmap.CompressFormat.JPEG, compressQuality, bmpStream)
            val bmpPicByteArray = bmpStream.toByteArray()
            streamLength = bmpPicByteArray.size
            compressQuality -= 5
            Log.print("compressBitmapSize: ${streamLength / 1024} kb")
        } while (streamLength >= 700 * 1024)

        // On any write error the original path is returned, so the caller uploads the unresized
        // file.
        try {
            Log.print("compressBitmapcacheDir: ${context.cacheDir}")
            val bmpFile = FileOutputStream(File(context.cacheDir, fileName))
            bitmap.compress(Bitmap.CompressFormat.JPEG, compressQuality, bmpFile)
            bmpFile.flush()
            bmpFile.close()
        } catch (e: Exception) {
            Log.print("compressBitmap: Error on saving file")
            return imgFile!!
        }

        return File(context.cacheDir, fileName).absolutePath
    }

    /**
     * For a 4000x3000 image and 800x800: the halves are 2000 and 1500; with 1 both exceed 800, so
     * it becomes 2; with 2, 750 is not above 800, so it returns 2 and the image decodes at
     * 2000x1500. An image no larger than 800 in either side returns 1.
     */
    fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        val (height: Int, width: Int) = options.run { outHeight to outWidth}
        var inSampleSize = 1
        Log.print("MemoryInformationimage height: $height---image width: $width")

        if (height > reqHeight || width > reqWidth) {
            val halfHeight: Int = height / 2
            val halfWidth: Int = width / 2

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.

            while ((halfHeight / inSampleSize) > reqHeight
                && (halfWidth / inSampleSize) > reqWidth
            ) {
                inSampleSize *= 2
            }
        }
        Log.print("MemoryInformationinSampleSize: $inSampleSize")
        return inSampleSize
    }

    /**
     * The EXIF orientation is read from the file because a decoded Bitmap carries none;
     * orientations not listed here, including normal and undefined, return the bitmap unchanged.
     */
    fun modifyOrientation(bitmap: Bitmap, image_absolute_path: String): Bitmap {
        val ei = ExifInterface(image_absolute_path)
        val orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotateImage(bitmap, 90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> rotateImage(bitmap, 180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> rotateImage(bitmap, 270f)
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> return flipImage(
                bitmap,
                true,
                false
            )
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> return flipImage(
                bitmap,
                false,
                true
            )
            else -> bitmap
        }
    }

    private fun rotateImage(bitmap: Bitmap, degrees: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degrees)
        // Makes a new bitmap drawn through the matrix, with filtering on, and swaps width and
        // height for 90 and 270 degrees.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    private fun flipImage(bitmap: Bitmap, horizontal: Boolean, vertical: Boolean): Bitmap {
        val matrix = Matrix()
        // A scale of -1 on an axis mirrors the image along that axis, and 1 leaves it unchanged.
        matrix.preScale((if (horizontal) -1 else 1).toFloat(), (if (vertical) -1 else 1).toFloat())
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * Replaces any earlier listener; only one StorageManager is notified at a time.
     */
    fun registerListener(listener: StorageManager) {
        this.listener = listener
    }

    /**
     * Must run before the user confirms a photo, because onPhotosReturned reads these values at
     * upload time.
     */
    fun setConfig(conversationId: String, senderId: String, receiverId: String) {
        this.conversationId = conversationId
        this.senderId = senderId
        this.receiverId = receiverId
    }

}

/*
 * Describes one MediaStore file entry for the image picker, with flags that derive its kind from
 * the media type column and the mime type.
 */
package com.elratec.renretro.jetpackcompose

import android.net.Uri
import android.provider.MediaStore

data class AssetInfo(
    val id: Long,
    val uri: Uri,
    val filename: String,
    val directory: String,
    val size: Long,
    val mediaType: Int,
    val mimeType: String,
    val duration: Long?,
    val date: Long
) {
    val isImage: Boolean
        get() = mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE

    val isVideo: Boolean
        get() = mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO

    /**
     * This check is independent of isImage, so both flags can be true for the same asset.
     */
    val isGif: Boolean
        get() = mimeType == "image/gif"
}

/*
 * Queries the device's MediaStore for images, videos or both, newest first, and turns each row
 * into an AssetInfo that is delivered through a callback. load asks createCursor for a cursor,
 * createCursor turns the RequestType into a media-type filter, and createMediaCursor runs the
 * content resolver query with the shared projection. The query runs synchronously on the calling
 * thread.
 */
package com.example.testproject

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.provider.MediaStore.Files.FileColumns
import com.elratec.renretro.jetpackcompose.AssetInfo
import com.elratec.renretro.jetpackcompose.RequestType

/**
 * These are the columns read from each row. load looks them up by position, so their order here
 * must match the indices 0 to 7 used there.
 */
private val projection = arrayOf(
    MediaStore.Files.FileColumns._ID,
    MediaStore.Files.FileColumns.DISPLAY_NAME,
    MediaStore.Files.FileColumns.DATE_TAKEN,
    MediaStore.Files.FileColumns.MEDIA_TYPE,
    MediaStore.Files.FileColumns.MIME_TYPE,
    MediaStore.MediaColumns.SIZE,
    MediaStore.MediaColumns.DURATION,
    MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME
)

object AssetLoader {

    // A SQL where clause with ? placeholders, plus the values bound to those placeholders in
    // order.
    private data class Selection(val selection: String, val arguments: List<String>)

    // Calls result once with every row, in query order, but only when the query returns a cursor.
    // A null cursor means result is never called, while an empty one yields an empty list.
    fun load(context: Context, requestType: RequestType, result: (ArrayList<AssetInfo>) -> Unit) {
        val list = ArrayList<AssetInfo>()
        createCursor(context, requestType)?.use { cursor ->
            val id = cursor.getColumnIndex(projection[0])
            val name = cursor.getColumnIndex(projection[1])
            val date = cursor.getColumnIndex(projection[2])
            val mediaType = cursor.getColumnIndex(projection[3])
            val mimeType = cursor.getColumnIndex(projection[4])
            val size = cursor.getColumnIndex(projection[5])
            val duration = cursor.getColumnIndex(projection[6])
            val bucketName = cursor.getColumnIndex(projection[7])
            while (cursor.moveToNext()) {
                val itemId = cursor.getLong(id)
                val type = cursor.getInt(mediaType)
                // Any row whose type is not image gets a video URI, and with the filters below
                // that covers only videos. For example, an image with id 42 becomes the Images
                // external URI with /42 appended.
                val mediaPath: Uri = if (type == FileColumns.MEDIA_TYPE_IMAGE) {
                    ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, itemId)
                } else {
                    ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, itemId)
                }
                val asset = AssetInfo(
                    id = itemId,
                    uri = mediaPath,
                    filename = cursor.getString(name),
                    mediaType = type,
                    mimeType = cursor.getString(mimeType),
                    size = cursor.getLong(size),
                    duration = cursor.getLong(duration),
                    directory = cursor.getString(bucketName),
                    date = cursor.getLong(date)
                )
                list.add(asset)
            }
            result(list)
        }
    }

    private fun createCursor(context: Context, requestType: RequestType): Cursor? {

        // The when must cover every RequestType value to compile, so any new value needs a branch
        // here.
        val selection: Selection = when (requestType) {
            RequestType.COMMON -> Selection(
                selection = "${FileColumns.MEDIA_TYPE}=? OR ${FileColumns.MEDIA_TYPE}=?",
                arguments = listOf(
                    FileColumns.MEDIA_TYPE_IMAGE.toString(),
                    FileColumns.MEDIA_TYPE_VIDEO.toString()
                )
            )
            RequestType.IMAGE -> Selection(
                selection = "${FileColumns.MEDIA_TYPE}=?",
                arguments = listOf(FileColumns.MEDIA_TYPE_IMAGE.toString())
            )
            RequestType.VIDEO -> Selection(
                selection = "${FileColumns.MEDIA_TYPE}=?",
                arguments = listOf(FileColumns.MEDIA_TYPE_VIDEO.toString())
            )
        }

        return createMediaCursor(context, selection)
    }

    private fun createMediaCursor(context: Context, selection: Selection): Cursor? {
        // Queries the shared external files table rather than the separate image or video tables,
        // sorted by DATE_ADDED with the newest first. The final null passes no cancellation
        // signal.
        return context.contentResolver.query(
            MediaStore.Files.getContentUri("external"),
            projection,
            selection.selection,
            selection.arguments.toTypedArray(),
            "${MediaStore.Files.FileColumns.DATE_ADDED} DESC",
            null
        )
    }

}

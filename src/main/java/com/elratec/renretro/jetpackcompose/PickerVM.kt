/*
 * Loads image assets through AssetLoader on the view model's scope and publishes them in a
 * StateFlow list. The list can be prefixed with a camera entry and a gallery entry. Each loader
 * callback builds a fresh list and replaces the flow's value, so collectors see whole-list swaps
 * rather than in-place edits.
 */
package com.elratec.renretro.jetpackcompose

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.testproject.AssetLoader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class PickerVM : ViewModel() {
    private val _photoList: MutableStateFlow<ArrayList<AssetInfo>> =
        MutableStateFlow(ArrayList())

    val photoList = _photoList

    /**
     * The order is always the camera entry, then the gallery entry, then the loaded images. For
     * example, both flags true with three images gives five entries.
     */
    fun load(context: Context, showCameraItem: Boolean, showImageItem: Boolean) {
        viewModelScope.launch {
            getAssets(context, RequestType.IMAGE) { imageList ->
                val assets: ArrayList<AssetInfo> = ArrayList()

                // The two entries differ only in their Uri (parsed "Camera" versus Uri.EMPTY) and
                // in the sixth argument (12 versus 13).
                val emptyCameraItem = AssetInfo(
                    12565,
                    Uri.parse("Camera"),
                    "sample", "", 120, 12, "", 12, 120
                )
                val emptyGalleryItem = AssetInfo(
                    12565,
                    Uri.EMPTY,
                    "sample", "", 120, 13, "", 12, 120
                )

                if (showCameraItem) assets.add(emptyCameraItem)
                if (showImageItem) assets.add(emptyGalleryItem)

                assets.addAll(imageList)

                // StateFlow skips values equal to the current one, so a list with identical
                // contents does not re-emit.
                _photoList.value = assets
            }
        }
    }

    /**
     * The callback goes straight to AssetLoader, and only exceptions thrown out of the load call
     * itself are caught here.
     */
    private fun getAssets(
        context: Context,
        requestType: RequestType,
        result: (ArrayList<AssetInfo>) -> Unit
    ) {
        try {
            AssetLoader.load(
                context,
                requestType, result
            )
        } catch (e: java.lang.Exception) {
            // a failed load leaves the current list unchanged
        }
    }

}

/*
 * Builds a lazy grid's items from a list of AssetInfo, drawing one rounded, fixed-height tile per
 * entry and choosing the tile by mediaType. Each tile's click goes to its own action object, built
 * from the shared coroutine scope, sheet state and mutable state holders. The camera tile passes
 * the launchers, permission statuses and temporary photo URI holder to sheetHideAndCompletion. The
 * gallery tile passes the image launcher to HideSheetAction, and asset tiles pass the item and
 * selection callback to HideSheetAndSelect. The file-level opt-in covers the experimental
 * SheetState type.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.elratec.renretro.jetpackcompose

import androidx.compose.material3.ExperimentalMaterial3Api
import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Image
import androidx.compose.material.icons.rounded.PhotoCamera
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlinx.coroutines.CoroutineScope

/**
 * Implementing the function type lets an instance stand wherever a (LazyGridScope) -> Unit is
 * expected, and Kotlin also accepts it for a LazyGridScope receiver lambda.
 */
class ImagePickerGridContent(
    private val listData: State<ArrayList<AssetInfo>>,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val context: Context,
    private val cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    private val requestCamera: ManagedActivityResultLauncher<String, Boolean>,
    private val showSheetDelegate: MutableState<Boolean>,

    private val permissionCameraStatusDelegate: MutableState<Status>,
    private val tempPhotoUriDelegate: MutableState<Uri>,
    private val permissionStatusDelegate: MutableState<Status>,
    private val launcherImage: ManagedActivityResultLauncher<String, Uri?>,
    private val uriSelected: (Uri) -> Unit,
    private val uriDelegate: MutableState<Uri>,
) : (LazyGridScope) -> Unit {
    /**
     * Each call registers one item per list entry on the given scope and draws nothing itself; the
     * tile content runs when the grid composes each index.
     */
    override fun invoke(gridScope: LazyGridScope) {
        // The list is read once, so count and the item lambdas use the same list, and index always
        // points into the list that produced count.
        val items = listData.value
        // Indices run from 0 to size - 1, and an empty list registers no tiles.
        gridScope.items(
            count = items.size,
            itemContent =
                { index: Int ->
                    val item = items[index]

                    // 12 is the camera tile, 13 the gallery tile, anything else a picked asset
                    when (item.mediaType) {
                        // sheetHideAndCompletion is called while composing and returns the click
                        // handler, so a new handler is built each time this tile composes.
                        12 -> {
                            // The padding comes before clip, so the 3dp gap stays outside the
                            // rounded gray area: the visible tile is 124 - 2 × 3 = 118dp tall.
                            // Background and ripple are drawn inside the 8dp corners.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(124.dp)
                                    .padding(3.dp)
                                    .clip(RoundedCornerShape(8.dp))
                                    .background(Color.Gray.copy(alpha = 0.2f))
                                    .clickable(
                                        onClick = sheetHideAndCompletion(
                                            scope,
                                            sheetState,
                                            context,
                                            cameraLauncher,
                                            requestCamera,
                                            showSheetDelegate,

                                            permissionCameraStatusDelegate,
                                            tempPhotoUriDelegate,
                                            permissionStatusDelegate
                                        )
                                    ),
                                contentAlignment = Alignment.Center
                            ) {
                                // contentAlignment centers the 45dp icon inside the 118dp visible
                                // area.
                                Icon(
                                    imageVector = Icons.Rounded.PhotoCamera,
                                    contentDescription = "",
                                    modifier = Modifier
                                        .size(45.dp),
                                    tint = Color.Gray
                                )
                            }
                        }

                        // This action gets only the scope, the sheet, the image launcher and the
                        // sheet-visibility holder, and none of the permission or photo-URI state.
                        13 -> {
                            // This is the same modifier chain as the camera tile, so both action
                            // tiles match asset tiles in size and shape.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(124.dp)
                                    .padding(3.dp)
                                    .clip(RoundedCornerShape(8.dp))
                                    .background(Color.Gray.copy(alpha = 0.2f))
                                    .clickable(
                                        onClick = HideSheetAction(
                                            scope, sheetState, launcherImage, showSheetDelegate
                                        )
                                    ),
                                contentAlignment = Alignment.Center
                            ) {
                                Icon(
                                    imageVector = Icons.Rounded.Image,
                                    contentDescription = "",
                                    modifier = Modifier
                                        .size(45.dp),
                                    tint = Color.Gray
                                )
                            }
                        }

                        else -> {
                            // This shadows the constructor's context: image loading uses the
                            // composition's LocalContext, while the camera action keeps the one
                            // passed in.
                            val context = LocalContext.current
                            // Despite the name, this is a Coil ImageRequest for the asset's URI,
                            // with crossfade on so the image fades in once loaded.
                            val url = ImageRequest.Builder(context)
                                .data(item.uri)
                                .crossfade(true)
                                .build()

                            // Asset tiles have no gray background, and Crop fills the whole tile,
                            // trimming any overflow. A click passes the whole AssetInfo to
                            // HideSheetAndSelect, together with the selection callback and the URI
                            // holder.
                            AsyncImage(
                                model = url,
                                contentDescription = "",
                                modifier = Modifier
                                    .fillMaxWidth()

                                    .height(124.dp)
                                    .padding(3.dp)
                                    .clip(RoundedCornerShape(8.dp))
                                    .clickable(
                                        onClick = HideSheetAndSelect(
                                            scope,
                                            sheetState,
                                            item,
                                            uriSelected,
                                            uriDelegate,
                                            showSheetDelegate,
                                        )
                                    ),
                                contentScale = ContentScale.Crop
                            )


                        }
                    }
                }
        )
    }
}

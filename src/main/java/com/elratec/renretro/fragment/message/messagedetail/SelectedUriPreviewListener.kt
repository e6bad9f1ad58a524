/*
 * Glide listener for the selected-image preview: a successful load makes the preview layout
 * visible, and a failed load leaves it as it was.
 */
package com.elratec.renretro.fragment.message.messagedetail

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.elratec.renretro.extentions.show

class SelectedUriPreviewListener(private val fragment: FriendInMessageFragment):
        RequestListener<Drawable> {
    override fun onResourceReady(resource: Drawable?,
                                 model: Any?,
                                 target: Target<Drawable>?,
                                 dataSource: DataSource?,
                                 isFirstResource: Boolean): Boolean {
        fragment.binding.previewLayout.show()
        // Returning false lets Glide still put the drawable into the target; true would mean this
        // listener had handled it.
        return false
    }

    /**
     * Returning false keeps Glide's normal failure handling, such as showing an error drawable if
     * one is set.
     */
    override fun onLoadFailed(e: GlideException?,
                              model: Any?,
                              target: Target<Drawable>?,
                              isFirstResource: Boolean): Boolean = false

}

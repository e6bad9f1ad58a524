/*
 * Delegated Uri property: every assignment, including null, loads the new value into the preview
 * image with Glide. SelectedUriPreviewListener then shows the preview layout once the load
 * succeeds.
 */
package com.elratec.renretro.fragment.message.messagedetail

import android.net.Uri
import com.bumptech.glide.Glide
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class PreviewUriObservable(
        initialValue: Uri?,
        private val fragment: FriendInMessageFragment
) :
        ObservableProperty<Uri?>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Uri?, newValue: Uri?) {
        Glide.with(fragment.requireActivity())
                .load(newValue)
                .addListener(SelectedUriPreviewListener(fragment))
                .into(fragment.binding.previewImage)
    }
}

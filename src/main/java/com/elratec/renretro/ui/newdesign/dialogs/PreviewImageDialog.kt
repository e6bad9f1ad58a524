/*
 * The image view is the dialog's only content and the window is stretched to fill the screen;
 * setData loads the URL into it with Glide.
 */
package com.elratec.renretro.ui.newdesign.dialogs

import android.app.Dialog
import android.content.Context
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide
import com.elratec.renretro.R

/**
 * Full-screen preview of a chat photo. A tap on the photo closes it.
 */
class PreviewImageDialog(context: Context) : Dialog(context, R.style.FullSizeDialog) {

    private val imageView = AppCompatImageView(context)

    init {
        setContentView(imageView)
        // Sized after setContentView so the window fills the screen whatever the style gives.
        window?.setLayout(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        imageView.setOnClickListener { dismiss() }
    }

    fun setData(context: Context, url: String?) {
        // Glide ties the load to the given context's lifecycle.
        Glide.with(context).load(url).into(imageView)
    }
}

/*
 * Previews a local image file full screen before it is sent. The constructor inflates the layout
 * and shows a progress spinner. The caller must then pass a file to setData, which loads it with
 * Glide and hides the spinner once the image is ready. Send closes the dialog and calls upload()
 * 200 ms later. Cancel closes it and calls cancel() right away. The listener can be set through
 * listener() or through the property directly.
 */
package com.lorlalor.renretro.ui.newdesign.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.lorlalor.renretro.R
import com.lorlalor.renretro.extentions.gone
import com.lorlalor.renretro.extentions.show
import java.io.File

class ShowImageDialog(context: Context) : Dialog(context, R.style.FullSizeDialog) {

    /**
     * Assigned in initFlow during construction, so setData can rely on it being set.
     */
    lateinit var progress: ProgressBar

    interface ImageDialogListener {
        fun upload()
        fun cancel()
    }

    init {
        // Sized to fill the screen before the content view is set, on top of the FullSizeDialog
        // style.
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )

        initFlow(context)
    }

    /**
     * This initializer runs after the init block, so anything initFlow stored here would be reset
     * to null. Callers must set it after construction.
     */
    var imageDialogInterface: ImageDialogListener? = null

    fun listener(imageDialogListener: ImageDialogListener) {
        imageDialogInterface = imageDialogListener
    }

    private fun initFlow(context: Context) {

        setContentView(R.layout.dialog_image)

        val imageView = findViewById<AppCompatImageView>(R.id.imageView)
        val send = findViewById<AppCompatButton>(R.id.send)
        val cancel = findViewById<AppCompatButton>(com.elratec.renretro.R.id.cancel)
        progress = findViewById(R.id.progress)

        send.setOnClickListener {
            dismiss()
            // The upload callback is posted 200 ms after dismissal on the calling thread's looper.
            Handler().postDelayed({
                imageDialogInterface?.upload()
            }, 200)
        }

        cancel.setOnClickListener {
            dismiss()
            imageDialogInterface?.cancel()
        }

        // The spinner stays visible until onResourceReady hides it.
        show(progress)


    }

    fun setData(context: Context, file: File) {
        // Uri.fromFile gives a file: URI for the given file, which Glide loads from local storage.
        val imageUri = Uri.fromFile(file)
        val imageView = findViewById<AppCompatImageView>(R.id.imageView)
        Glide.with(context).load(imageUri).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false lets Glide continue its normal failure handling on the target.
                // The spinner is not hidden on failure.
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false after hiding the spinner lets Glide still place the drawable
                // into imageView.
                progress.gone()
                return false

            }

        }).into(imageView)
    }

}

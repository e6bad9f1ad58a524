/*
 * Full-screen preview of an image file, with buttons to send it for upload or cancel. The
 * constructor inflates the layout and shows the progress bar. setData() then loads the file
 * through Glide and hides the bar once the image is ready. Send and cancel both dismiss the dialog
 * and report to imageDialogInterface, which listener() sets.
 */
package com.elratec.renretro.ui.newdesign.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.elratec.renretro.R
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.extentions.show

import java.io.File

class ShowImageDialog(context: Context) : Dialog(context, R.style.FullSizeDialog) {

    /**
     * This is set through listener(). While it is null, a tap only dismisses the dialog.
     */
    var imageDialogInterface: ImageDialogListener? = null
    /**
     * Bound in initFlow() during construction. setData() reads it from Glide's callback.
     */
    lateinit var progress: ProgressBar

    interface ImageDialogListener {
        fun upload()
        fun cancel()
    }

    init {
        // This makes the window fill the screen in both directions, together with the
        // FullSizeDialog style.
        window?.setLayout(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        initFlow(context)
    }

    private fun initFlow(context: Context) {
        setContentView(R.layout.dialog_image)

        val iv: AppCompatImageView = findViewById(R.id.imageView)
        val send: AppCompatButton = findViewById(R.id.send)
        val cancel: AppCompatButton = findViewById(R.id.cancel)
        progress = findViewById(R.id.progress)
        send.setOnClickListener {
            dismiss()
            // upload() runs on the main thread 200 ms after dismiss(), so the dialog has already
            // begun closing when it is called.
            Handler(Looper.getMainLooper()).postDelayed({
                imageDialogInterface?.upload()

            }, 200)

        }
        cancel.setOnClickListener {
            dismiss()
            imageDialogInterface?.cancel()
        }
        // The bar stays visible until a load started by setData() succeeds.
        progress.show()


    }

    /**
     * Call this after construction, because it looks up the image view in the inflated layout.
     * Uri.fromFile gives a file URI that Glide loads asynchronously, tied to the lifecycle of the
     * given context.
     */
    fun setData(context: Context, file: File) {

        val myUri = Uri.fromFile(file)
        val iv: AppCompatImageView = findViewById(R.id.imageView)
        Glide.with(context).load(myUri).listener(object : RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                progress.gone()
                // Returning false lets Glide still put the drawable into the image view.
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false leaves the failure to Glide's normal handling of the target.
                return false
            }
        }).into(iv)
    }

    fun listener(imageDialogListener: ImageDialogListener) {
        this.imageDialogInterface = imageDialogListener
    }

}

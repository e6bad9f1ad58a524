/*
 * Shows a title-less dialog that reports upload progress and switches its views among uploading,
 * failed and done states. Construction inflates the layout and always enters the uploading state.
 * Callers then call setState with FAIL to show an error image and a retry-labelled button, or with
 * DONE to close it. The companion field holds one shared instance, which setDialog replaces.
 */
package com.lorlalor.renretro.ui.newdesign.dialogs

import android.app.Dialog
import android.content.Context
import android.view.Window
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.lorlalor.renretro.R
import com.lorlalor.renretro.extentions.gone
import com.lorlalor.renretro.extentions.show
import com.lorlalor.renretro.utils.PiccassoUtil
import kotlinx.android.synthetic.main.dialog_uploading.*

class UploadingDialog(context: Context,state: UploadDialogState) : Dialog(context) {

    companion object{
        /**
         * One shared instance; each setDialog call overwrites it with a new dialog and does not
         * dismiss the old one.
         */
        var dialog: UploadingDialog?=null

        fun setDialog(context: Context,state: UploadDialogState){
            dialog= UploadingDialog(context = context,state)
        }
    }
    // This init block runs before the state property below is assigned, so initFlow and everything
    // it calls must not read that property.
    init {
        initFlow()
    }
    private var state:UploadDialogState =state

    private fun initFlow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The layout must be set before initView runs, because the synthetic view references
        // resolve against this content view.
        setContentView(R.layout.dialog_uploading)
        initView()
    }

    private fun initView() {
        gone(animation_view)
        // Always starts in UPLOADING, whatever state the constructor was given.
        setState(UploadDialogState.UPLOADING)

    }

    fun setState(state: UploadDialogState){
        when(state){
            UploadDialogState.DONE->{
                dismiss()
            }
            UploadDialogState.UPLOADING->{
                startAnimation()
                uploading_text.text=context.getString(R.string.upload_uploading)
                // The button's listener is attached while the button is hidden, so it dismisses as
                // soon as it is shown.
                uploading_button.setOnClickListener {
                    dismiss()
                }
                gone(uploading_button)
            }
            // This branch swaps the animation for the failure icon, loaded by PiccassoUtil under
            // the given tag, and turns the button into a green dismiss button.
            UploadDialogState.FAIL->{
                gone(animation_view)
                show(uploading_image)
                show(uploading_button)
                uploading_button.background=  ContextCompat.getDrawable(context, R.drawable.green_bg_rounded_buttton)
                uploading_button.setText(context.getString(R.string.upload_photo_again))
                PiccassoUtil.showImage("UploadingDone",R.drawable.icon_upload_fail,uploading_image)
                uploading_text.text=context.getString(R.string.upload_error)
                uploading_button.setOnClickListener {
                    dismiss()
                }
            }
        }
    }

    private fun startAnimation() {
        show(animation_view)
        animation_view.playAnimation()
    }


}

/*
 * Shows upload progress in a titleless dialog and switches its views between uploading, done and
 * failed states. Construction inflates the binding, installs it as content and immediately enters
 * the uploading state, so a new dialog starts with the animation running and the button hidden.
 * Callers then move it on with setState, where DONE only dismisses the dialog. The companion keeps
 * one shared dialog reference that setDialog replaces with a freshly built dialog.
 */
package com.elratec.renretro.ui.newdesign.dialogs

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.Window
import androidx.core.content.ContextCompat
import com.elratec.renretro.R
import com.elratec.renretro.databinding.DialogUploadingBinding
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.extentions.show
import com.elratec.renretro.utils.PiccassoUtil

class UploadingDialog(
    context: Context,
    private var state:UploadDialogState
) : Dialog(context) {
    var binding: DialogUploadingBinding

    init {
        binding = DialogUploadingBinding.inflate(LayoutInflater.from(context))
        initFlow()
    }

    private fun initFlow() {
        // Must run before setContentView, since Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        binding.animationView.gone()
        setState(UploadDialogState.UPLOADING)
    }

    fun setState(state:UploadDialogState){
        when(state){
            UploadDialogState.UPLOADING -> {
                binding.uploadingImage.gone()
                startAnimation()
                binding.uploadingText.text = context.getString(R.string.upload_uploading)
                binding.uploadingButton.setOnClickListener { this.dismiss() }
                binding.uploadingButton.gone()
            }
            UploadDialogState.DONE -> {
                // Any exception from dismiss is swallowed, so moving to DONE never throws to the
                // caller.
                try { this.dismiss() } catch (e:Exception) { }
            }
            UploadDialogState.FAIL ->{
                binding.animationView.gone()
                binding.uploadingImage.show()
                binding.uploadingButton.show()
                // In the failed state the button is shown, restyled and relabelled, while its
                // click still only closes the dialog, as in the uploading state.
                binding.uploadingButton.background = ContextCompat.getDrawable(context,R.drawable.green_bg_rounded_buttton)
                binding.uploadingButton.text = context.getString(R.string.upload_photo_again)
                PiccassoUtil.showImage("UploadingDone",R.drawable.xmarked,binding.uploadingImage)
                binding.uploadingText.text = context.getString(R.string.upload_error)
                binding.uploadingButton.setOnClickListener { this.dismiss() }
            }
        }
    }

    private fun startAnimation() {
        binding.animationView.show()
        binding.animationView.playAnimation()
    }

    companion object {
        /**
         * Shared by all callers and replaced, not reused, by each setDialog call.
         */
        var dialog: UploadingDialog? = null

        fun setDialog(context: Context,state: UploadDialogState){
            dialog = UploadingDialog(context,state)
        }
    }
}

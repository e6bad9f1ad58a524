/*
 * Shows a titleless promotional dialog with a language-specific image and two buttons that report
 * back to a NextListener. Construction inflates the layout, makes the window background
 * transparent and wires the views, so the dialog is ready before show(). The image is chosen by
 * the value of the R.string.lang resource, which follows the app's resource configuration. "en",
 * "fr" and "tr" map to their own drawables, and any other value reuses the "en" drawable.
 */
package com.elratec.renretro.ui.newdesign.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import com.elratec.renretro.R
import com.elratec.renretro.utils.PiccassoUtil

class GoldCampainDialog (context: Context, listener : NextListener ) : Dialog(context){

    /**
     * Nullable even though the constructor requires a listener, so it can be cleared later. With
     * null, the upgrade button does nothing at all, while the close button still dismisses.
     */
    var listener: NextListener? = listener

    lateinit var upgradeButton: AppCompatButton
    lateinit var dismiss: AppCompatButton
    lateinit var avatarPreview: AppCompatImageView

    init {
        init(context)
    }

    private fun init(context: Context?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_gold_campain_dialog)

        var wmlp: WindowManager.LayoutParams  = WindowManager.LayoutParams()

        window?.let {
            wmlp.copyFrom(it.attributes)
        }
        window?.attributes = wmlp
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        initView(context)
    }

    private fun initView(context: Context?) {
        avatarPreview = findViewById(R.id.avatarPreview)
        context?.let {
            when (context.getString(R.string.lang)) {
                "en" -> PiccassoUtil.showImage("CampainDialog", R.drawable.gold_campain_eng, avatarPreview)
                "fr" -> PiccassoUtil.showImage("CampainDialog", R.drawable.gold_campain_fr, avatarPreview)
                "tr" -> PiccassoUtil.showImage("CampainDialog", R.drawable.gold_campain_tr, avatarPreview)
                else -> PiccassoUtil.showImage("CampainDialog", R.drawable.gold_campain_eng, avatarPreview)
            }
        }

        upgradeButton = findViewById(R.id.upgrade_button)
        upgradeButton.setOnClickListener {
            // Dismisses and calls next only when a listener is set; with none, the tap is ignored
            // and the dialog stays open.
            listener?.let {
                dismiss()
                listener?.next()
            }
        }

        dismiss = findViewById(R.id.dissmis)
        dismiss.setOnClickListener {
            // Dismissal happens whether or not a listener is set, and the listener's dismiss is
            // then called if one exists.
            dismiss()
            listener?.dismiss()
        }


    }

    /**
     * next reports the upgrade button and dismiss reports the close button; both are called after
     * the dialog has been dismissed.
     */
    interface NextListener {
        fun next()
        fun dismiss()
    }

}

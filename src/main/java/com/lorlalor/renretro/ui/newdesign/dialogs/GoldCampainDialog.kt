/*
 * Shows a promotional image chosen by the app's language resource, with an upgrade button and a
 * close button that report to a NextListener. Construction inflates the layout, makes the window
 * background transparent and wires the views. When the listener is null, upgrade does nothing, but
 * close still dismisses the dialog.
 */
package com.lorlalor.renretro.ui.newdesign.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import com.lorlalor.renretro.R
import com.lorlalor.renretro.utils.PiccassoUtil

class GoldCampainDialog(
    context: Context,
    listener: NextListener
) : Dialog(context) {

    var listener: NextListener? = listener

    lateinit var avatarPreview: AppCompatImageView
    lateinit var upgradeButton: AppCompatButton
    lateinit var dismiss: AppCompatButton

    interface NextListener {
        fun next()
        fun dismiss()
    }

    init {
        init(context)
    }

    private fun init(context: Context?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_gold_campain_dialog)
        val wmlp = WindowManager.LayoutParams()
        window?.apply {
            wmlp.copyFrom(window?.attributes)
            window?.attributes = wmlp
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        initView(context)
    }

    private fun initView(context: Context?) {
        avatarPreview = findViewById(R.id.avatarPreview)
        context?.apply {
            // The lang string comes from the resources for the current locale. "tr" and "fr" each
            // get their own image. Any other value, for example "de", falls back to the English
            // drawable.
            val drawable = when (getString(R.string.lang)) {
                "tr" -> {
                    R.drawable.gold_campain_tr
                }
                "fr" -> {
                    R.drawable.gold_campain_fr
                }
                else -> {
                    R.drawable.gold_campain_eng
                }
            }
            PiccassoUtil.showImage("CampainDialog", drawable, avatarPreview)
        }

        upgradeButton = findViewById(R.id.upgrade_button)
        upgradeButton.setOnClickListener {
            // Because of this null check, a null listener leaves the dialog open on upgrade. The
            // close button dismisses the dialog either way.
            if (listener != null) {
                dismiss()
                listener?.next()
            }
        }

        dismiss = findViewById(R.id.dissmis)
        dismiss.setOnClickListener {
            dismiss()
            listener?.dismiss()
        }
    }
}

/*
 * Builds a titleless welcome dialog with a transparent window background from the dialog_welcome
 * layout, binding its title, description and OK button at construction. setData fills the texts
 * afterwards, and tapping OK reports a click event through BIDReporter before dismissing the
 * dialog.
 */
package com.elratec.renretro.ui.newdesign.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.elratec.renretro.R
import com.elratec.renretro.utils.BIDReporter

class WelcomeDialog(
    context: Context
) : Dialog(context) {
    lateinit var oke: AppCompatButton
    lateinit var title: TextView
    lateinit var description: TextView

    init {
        init(context)
    }

    private fun init(context: Context) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_welcome)
        val lp = WindowManager.LayoutParams()
        window?.let { lp.copyFrom(it.attributes) }
        window?.attributes = lp
        // A transparent window background lets only the layout's own drawing show around the
        // content.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initView()
    }

    interface NextListener {
        fun next()
    }

    private fun initView() {
        // These lookups depend on setContentView having run first, which init guarantees.
        title = findViewById(R.id.title)
        description = findViewById(R.id.description)
        oke = findViewById(R.id.ok_button)
        oke.setOnClickListener {
            BIDReporter.report("clickOkWelcomeDialog",null)
            this.dismiss()
        }
    }

    fun setData(title:String,desc:String){
        this.title.text = title
        this.description.text = desc
    }
}

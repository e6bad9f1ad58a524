/*
 * Shows a title-less dialog with a title, a description, an image and a single button that closes
 * it. The constructor inflates the layout, writes the window attributes back with a transparent
 * background, and then binds the views. Because the views are bound during construction, setData
 * and either setImage overload can be called any time after the dialog is created. The image comes
 * either from a drawable resource id or from a string source passed to PiccassoUtil.
 */
package com.lorlalor.renretro.ui.newdesign.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import com.lorlalor.renretro.R
import com.lorlalor.renretro.utils.PiccassoUtil

class BasicDialog(context: Context) : Dialog(context) {
    lateinit var title : TextView
    lateinit var description : TextView
    lateinit var img : ImageView
    lateinit var oke : AppCompatButton

    init {
        init(context)
    }

    private fun init(context: Context) {
        // Window features must be requested before setContentView adds content, so this call has
        // to stay first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_basic)

        val lp = WindowManager.LayoutParams()
        window?.apply { lp.copyFrom(window?.attributes) }
        window?.apply {
            attributes = lp
            // ColorDrawable(0) is fully transparent, so only the layout's own background is drawn.
            setBackgroundDrawable(ColorDrawable(0))
        }
        initView()

    }

    private fun initView() {
        title = findViewById(prinerel.sdk.R.id.title)
        description = findViewById(com.elratec.renretro.R.id.description)
        img = findViewById(R.id.image)
        oke = findViewById(R.id.ok_button)

        oke.setOnClickListener {dismiss()}
    }

    fun setData(title : String, desc : String){
        this.title.text = title
        this.description.text = desc
    }

    fun setImage(src : Int){
        img.setImageDrawable(context.resources.getDrawable(src))
    }
    fun setImage(src : String){
        PiccassoUtil.showImage("BASICPOP", src, img)
    }
    interface NextListener {
        fun next()
    }
}

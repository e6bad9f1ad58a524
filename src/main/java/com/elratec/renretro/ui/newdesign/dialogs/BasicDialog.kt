/*
 * A reusable titleless popup with a title, a description, an image and an OK button that only
 * closes it. Callers construct it and then fill it through setData and one of the setImage
 * overloads. The views are looked up once in initView and kept in the public lateinit fields.
 */
package com.elratec.renretro.ui.newdesign.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.elratec.renretro.R
import com.elratec.renretro.utils.PiccassoUtil

class BasicDialog(context: Context) : Dialog(context) {

    lateinit var title: TextView
    lateinit var description: TextView
    lateinit var img: ImageView
    lateinit var oke: AppCompatButton

    interface NextListener {
        fun next()
    }

    init {
        init(context)
    }

    private fun init(context: Context?) {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.setContentView(R.layout.dialog_basic)
        val params = WindowManager.LayoutParams()
        val window = this.window
        if (window != null) {
            // params starts as a copy of the window's current attributes, so the setAttributes
            // call below reapplies them unchanged.
            params.copyFrom(window.attributes)
        }
        window?.setAttributes(params)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initView()
    }

    private fun initView() {
        title = findViewById(R.id.title)
        description = findViewById(R.id.description)
        img = findViewById(R.id.image)
        oke  = findViewById(R.id.ok_button)

        oke.setOnClickListener {
            this.dismiss()
        }
    }

    fun setData(title:String, desc: String){
        this.title.text = title
        this.description.text = desc
    }

    /**
     * Takes a drawable resource id and sets that drawable on img right away.
     */
    fun setImage(src: Int){
        img.setImageDrawable(context.resources.getDrawable(src))
    }

    /**
     * Takes a string source instead and hands it, with the BASICPOP tag, to PiccassoUtil.showImage
     * for display in img.
     */
    fun setImage(src : String){
        PiccassoUtil.showImage("BASICPOP", src, img)
    }
}

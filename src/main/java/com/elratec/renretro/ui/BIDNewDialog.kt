/*
 * A title-less dialog with a transparent window background that offers three actions: watching a
 * rewarded video, upgrading to plus, or dismissing. Every constructor runs init, which sets the
 * content, looks up the views and attaches click handlers. The two action buttons dismiss the
 * dialog first and then call the matching OnClickDialog method. setPlus hides the upgrade button
 * and the or divider.
 */
package com.elratec.renretro.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button

import com.elratec.renretro.R

class BIDNewDialog : Dialog {

    lateinit var txTitle:BIDTextView
    lateinit var subscribeButton:Button
    lateinit var dissmis:Button
    lateinit var rewardedButton: BIDRewardedVideoButton
    lateinit var orText :BIDTextView
    lateinit var listener:OnClickDialog

    /**
     * init runs before listener is assigned; the click handlers read listener only when clicked,
     * so they still see it.
     */
    constructor(context: Context,listener: OnClickDialog):super(context){
        init(context)
        this.listener = listener
    }

    constructor(context : Context) : super(context){
        init(context)
    }
    constructor(context : Context, themeResId:Int ) : super(context,themeResId){
        init(context)
    }

    constructor(context : Context,  cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) : super(context,cancelable,cancelListener){
        init(context)

    }

    private fun init(context : Context){
        // requestWindowFeature must come before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_bid_new)


        val layoutParams = WindowManager.LayoutParams()

        val window = this.window

        window?.let { layoutParams.copyFrom(it.attributes) }

        window?.attributes=layoutParams
        // With a transparent window background, only the content layout draws a background instead
        // of the default dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        txTitle = findViewById(R.id.txTitle)
        dissmis = findViewById(R.id.dissmis)
        subscribeButton = findViewById(R.id.subscribeButton)
        rewardedButton = findViewById(R.id.rewardedButton)
        orText = findViewById(R.id.divider2)



        rewardedButton.setOnClickListener {
            dismiss()
            listener?.let {
                it.clickRewardedVideo()
            }
        }

        subscribeButton.setOnClickListener {
            dismiss()
            listener?.let {
                it.clickUpgradeToPlus()
            }
        }

        dissmis.setOnClickListener {
            dismiss()

        }



    }
    /**
     * Passing true hides the upgrade path, leaving only the rewarded video and dismiss buttons;
     * passing false shows it again.
     */
    fun setPlus(isPlus:Boolean){
        subscribeButton

        if(isPlus){
            subscribeButton.visibility=View.GONE
            orText.visibility=View.GONE
        }else{
            subscribeButton.visibility=View.VISIBLE
            orText.visibility=View.VISIBLE
        }
    }

    interface OnClickDialog{

        fun clickRewardedVideo ()
        fun clickUpgradeToPlus ()
    }
}

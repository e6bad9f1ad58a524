/*
 * Shows a dialog with no title and a transparent window background, offering a rewarded-video
 * choice, a subscribe choice and a dismiss button. Every constructor runs init, which inflates the
 * layout, looks up the views and wires their clicks. Both choice buttons dismiss the dialog first
 * and then call the matching OnClickDialog method, but only if a listener was given. setPlus hides
 * or shows the subscribe button and its divider text.
 */
package com.lorlalor.renretro.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button

import com.lorlalor.renretro.R

class BIDNewDialog : Dialog {

    lateinit var txTitle: BIDTextView
    lateinit var rewardedButton: BIDRewardedVideoButton
    lateinit var subscribeButton: Button
    lateinit var orText: BIDTextView
    lateinit var dissmis: Button
    /**
     * Only the listener constructor sets this; the click handlers check isInitialized, so dialogs
     * built without one still work.
     */
    lateinit var listener: OnClickDialog

    /**
     * init runs before the listener is assigned, which is fine because the listener is read only
     * later, inside click handlers.
     */
    constructor(context: Context, listener: OnClickDialog) : super(context) {
        init(context)
        this.listener = listener
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        init(context)
    }

    constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ) : super(context, cancelable, cancelListener) {
        init(context)
    }


    private fun init(context: Context) {
        // This must come before setContentView, since window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_bid_new)
        val lp = WindowManager.LayoutParams()
        val window: Window? = window
        if (window != null) {
            lp.copyFrom(window.attributes)
        }
        if (window != null) {
            window.attributes = lp
        }

        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        txTitle = findViewById(R.id.txTitle)
        dissmis = findViewById(R.id.dissmis)

        subscribeButton = findViewById(com.elratec.renretro.R.id.subscribeButton)
        rewardedButton = findViewById(com.elratec.renretro.R.id.rewardedButton)
        orText = findViewById(R.id.divider2)

        rewardedButton.setOnClickListener {
            this.dismiss()
            if (this::listener.isInitialized) {
                listener.clickRewardedVideo()
            }
        }
        subscribeButton.setOnClickListener {
            this.dismiss()
            if (this::listener.isInitialized) {
                listener.clickUpgradeToPlus()
            }
        }

        dissmis.setOnClickListener {
            this.dismiss()
        }
    }

    /**
     * Passing true leaves only the rewarded-video choice and dismiss; false restores the subscribe
     * path.
     */
    fun setPlus(isPlus: Boolean) {
        if(isPlus){
            subscribeButton.visibility = View.GONE
            orText.visibility = View.GONE
        }else{
            subscribeButton.visibility = View.VISIBLE
            orText.visibility = View.VISIBLE
        }
    }

    interface OnClickDialog {
        fun clickUpgradeToPlus()
        fun clickRewardedVideo()
    }
}

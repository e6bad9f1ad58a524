/*
 * Dialog that offers to start or extend a chat conversation for gold. The constructor fills in the
 * avatar, the premium badge and the nickname. It also sets a start-conversation button whose text
 * combines a configured duration with GoldConstant.createConversation. setText can later switch
 * the title and button to the extend wording. Both buttons dismiss the dialog before telling the
 * listener, and closing it by back press reports nothing.
 */
package com.elratec.renretro.ui.newdesign.dialogs

import android.app.Dialog
import android.content.Context
import android.view.Window
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.elratec.renretro.R
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.extentions.show
import com.elratec.renretro.utils.AppConfigObj
import com.elratec.renretro.utils.GoldConstant
import com.elratec.renretro.utils.PiccassoUtil
import com.github.hariprasanths.bounceview.BounceView

class BlindMessageChatExpiredDialog(
    context: Context,
    val isPremium: Boolean,
    val avatarUrl: String,
    val fNickname:String,
    listener: ConservationListener) : Dialog(context) {

    /**
     * Starts as the constructor argument, and callbacks are skipped if it is later set to null.
     */
    var listener: ConservationListener? = listener


    init {
        init()
    }

    private fun init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_chat_expired)

        initView()

    }

    private fun initView() {

        PiccassoUtil.showImage("dialog_chat_expired",avatarUrl, findViewById<AppCompatImageView>(R.id.avatar))

        if (isPremium)
            findViewById<AppCompatImageView>(R.id.avatar_premium).show()
        else
            findViewById<AppCompatImageView>(R.id.avatar_premium).gone()
        // The nickname sits on the first line and the explanatory message on the second.
        findViewById<AppCompatTextView>(R.id.nickname).text = fNickname + "\n"+context.getString(R.string.dialog_blind_chat_extend_bod_message)


        // Any config value other than "not" replaces the default "24". With "48", the button shows
        // dialog_start_message filled with "48" and the creation price.
        var durationTime = "24"

        val time = AppConfigObj.getConfig("message_creation_time")
        if (time!="not")
            durationTime=time



        findViewById<AppCompatButton>(R.id.create_conservation_button).text = context.getString(R.string.dialog_start_message,durationTime,GoldConstant.createConversation.toString())




        // The bounce animation is attached once here. setText only changes text, so the animation
        // survives mode switches.
        BounceView.addAnimTo(findViewById<AppCompatButton>(R.id.create_conservation_button))
        findViewById<AppCompatButton>(R.id.create_conservation_button).setOnClickListener {
            dismiss()
            if (listener !== null)
                listener!!.createConsertionApply()
        }

        findViewById<AppCompatButton>(R.id.dismiss).setOnClickListener {
            dismiss()
            if (listener !== null)
                listener!!.cancelConservation()
        }
    }

    /**
     * Extend mode changes the title to dialog_expired_message and the button to the extend price.
     * The other mode rebuilds the same start text as initView but leaves the title as it was.
     */
    fun setText(isExtend:Boolean){
        if (isExtend){

            var duration = "24"
            val time = AppConfigObj.getConfig("message_extennd_time")
            if (time!="not" && time.isEmpty() )
                duration=time
            findViewById<TextView>(R.id.title).text = context.getString(R.string.dialog_expired_message)

            findViewById<AppCompatButton>(R.id.create_conservation_button).text = context.getString(R.string.dialog_blind_chat_extend_message,GoldConstant.extendConversation.toString())
        }else{

            var durationTime = "24"
            val time = AppConfigObj.getConfig("message_creation_time")
            if (time!="not")
                durationTime=time
            findViewById<AppCompatButton>(R.id.create_conservation_button).text = context.getString(R.string.dialog_start_message,durationTime,GoldConstant.createConversation.toString())

        }
    }
    /**
     * Works like the one-argument overload, except that extend mode titles the dialog with
     * R.string.extend.
     */
    fun setText(isExtend:Boolean,isBlindChatActive: Boolean){

        if (isExtend){
            var duration = "24"
            val time = AppConfigObj.getConfig("message_extend_time")
            if (time!="not" && time.isEmpty() )
                duration=time
            findViewById<TextView>(R.id.title).text = context.getString(R.string.extend)

                findViewById<AppCompatButton>(R.id.create_conservation_button).text = context.getString(R.string.dialog_blind_chat_extend_message,GoldConstant.extendConversation.toString())

        }else{

            var durationTime = "24"
            val time = AppConfigObj.getConfig("message_creation_time")
            if (time!="not")
                durationTime=time
            findViewById<AppCompatButton>(R.id.create_conservation_button).text = context.getString(R.string.dialog_start_message,durationTime,GoldConstant.createConversation.toString())

        }
    }
    /**
     * Callbacks fire only after a button has dismissed the dialog.
     */
    interface ConservationListener{
        fun createConsertionApply()
        fun cancelConservation()

    }


}

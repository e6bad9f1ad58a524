/*
 * Asks the user to confirm starting a conversation with a friend. It shows the friend's avatar, a
 * premium badge and a nickname, and builds the button text from a remote config duration and a
 * gold cost. The listener is told whether the user confirmed or cancelled. Calling setText after
 * construction can switch the dialog into its expired/extend form, which uses its own config key
 * and cost.
 */
package com.lorlalor.renretro.ui.newdesign.dialogs

import android.app.Dialog
import android.content.Context
import android.view.Window
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.lorlalor.renretro.R
import com.lorlalor.renretro.extentions.gone
import com.lorlalor.renretro.extentions.show
import com.lorlalor.renretro.model.UserFriend
import com.lorlalor.renretro.utils.AppConfigObj
import com.lorlalor.renretro.utils.GoldConstant
import com.lorlalor.renretro.utils.PiccassoUtil

class CreateConservationDialog(context: Context , val friend : UserFriend, listener : ConservationListener) : Dialog(context) {

    /**
     * It is kept nullable so the click handlers call it with ?. even though the constructor always
     * receives a listener.
     */
    var listener : ConservationListener? = listener

    init {
        init()
    }

    private fun init() {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.setContentView(R.layout.dialog_create_conservation)
        initView()
    }

    private fun initView() {
        PiccassoUtil.showImage("createConservation" , friend.avatar.url , findViewById(R.id.avatar))
        // The badge is set to either shown or gone every time, so its visibility never depends on
        // the layout default.
        if (friend.isPremium()) findViewById<AppCompatImageView>(R.id.avatar_premium).show() else findViewById<AppCompatImageView>(R.id.avatar_premium).gone()
        findViewById<AppCompatTextView>(R.id.nickname).text = friend.nickname

        // If the config returns "not", the duration falls back to "24". In that case the button
        // text is built from "24" and GoldConstant.createConversation.
        var config = AppConfigObj.getConfig("message_creation_time")
        if(config == "not"){
            config = "24"
        }
        findViewById<AppCompatButton>(R.id.create_conservation_button).text = context.getString(R.string.dialog_start_message , config , GoldConstant.createConversation.toString())

        // In both handlers the dialog is dismissed before the listener runs, so a callback that
        // opens another dialog does not stack on top of this one.
        findViewById<AppCompatButton>(R.id.create_conservation_button).setOnClickListener {
            dismiss()
            listener?.createConsertionApply()
        }

        findViewById<AppCompatButton>(R.id.dismiss).setOnClickListener {
            dismiss()
            listener?.cancelConservation()

        }

    }

    /**
     * If isExtend is true, it sets the expired title and the extend text. If it is false, it only
     * rebuilds the creation button text, the same way initView does, and leaves the title
     * unchanged.
     */
    fun setText(isExtend : Boolean){
        if(isExtend){
            var config = AppConfigObj.getConfig("message_extennd_time")
            // In this branch an empty value is treated the same as "not" and becomes "24".
            if(config == "not" || config.isEmpty()){
                config = "24"
            }
            findViewById<TextView>(R.id.title).text = context.getString(R.string.dialog_expired_message)
            findViewById<AppCompatButton>(R.id.create_conservation_button).text = context.getString(R.string.dialog_extend_message , config , GoldConstant.extendConversation.toString())
        }else{
            var config = AppConfigObj.getConfig("message_creation_time")
            if(config == "not"){
                config = "24"
            }
            findViewById<AppCompatButton>(R.id.create_conservation_button).text = context.getString(R.string.dialog_start_message , config , GoldConstant.createConversation.toString())
        }
    }

    interface ConservationListener {
        fun createConsertionApply()
        fun cancelConservation()
    }
}

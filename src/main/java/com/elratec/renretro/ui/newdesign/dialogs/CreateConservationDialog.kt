/*
 * Asks the user to start or extend a conversation with another user for a gold cost, showing that
 * user's avatar, premium mark and nickname. initView always sets the start-conversation wording.
 * Calling setText(true) afterwards switches the title and button to the extend variant, while
 * setText(false) puts back the start button text without touching the title. Both buttons dismiss
 * the dialog first and then call the listener passed to the constructor.
 */
package com.elratec.renretro.ui.newdesign.dialogs

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.Window
import com.elratec.renretro.R
import com.elratec.renretro.databinding.DialogCreateConservationBinding
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.extentions.show
import com.elratec.renretro.utils.AppConfigObj
import com.elratec.renretro.utils.GoldConstant
import com.elratec.renretro.utils.PiccassoUtil

class CreateConservationDialog(
    context: Context,
    val isPremium: Boolean,
    val avatarUrl: String,
    val fNickname: String,
    listener: ConservationListener
) : Dialog(context) {

    /**
     * Declared above the init block, so it is inflated before init() uses it; moving it below
     * would leave it unset there.
     */
    private val binding: DialogCreateConservationBinding =
        DialogCreateConservationBinding.inflate(LayoutInflater.from(context))
    var listener: ConservationListener? = listener

    init {
        init()
    }

    interface ConservationListener {
        fun createConsertionApply()
        fun cancelConservation()
    }

    private fun init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {

        PiccassoUtil.showImage("createConservation", avatarUrl, binding.avatar)
        if (isPremium)
            binding.premiumImage.show()
        else
            binding.premiumImage.gone()

        binding.nickname.text = fNickname

        // A config value of "not" falls back to 24. For example, "not" becomes "24", while "12" is
        // used as is in the dialog_start_message text alongside the createConversation cost.
        var time = AppConfigObj.getConfig("message_creation_time")
        if(time == "not"){
            time = "24"
        }


        binding.createConservationButton.text = context.getString(
            R.string.dialog_start_message, time, GoldConstant.createConversation.toString()
        )

        binding.createConservationButton.setOnClickListener {
            dismiss()
            listener?.createConsertionApply()
        }

        binding.dismiss.setOnClickListener {
            dismiss()
            listener?.cancelConservation()
        }


    }

    fun setText(isExtend: Boolean) {
        if (isExtend) {
            var time =AppConfigObj.getConfig("message_extennd_time")
            // Unlike the create path, an empty value also falls back to 24 here.
            if(time.length == 0 || time == "not"){
                time = "24"
            }
            binding.title.text = context.getString(R.string.dialog_expired_message)

            binding.createConservationButton.text = context.getString(
                R.string.dialog_extend_message, time, GoldConstant.extendConversation.toString()
            )
        } else {
            var time =AppConfigObj.getConfig("message_creation_time")
            if(time == "not"){
                time = "24"
            }

            binding.createConservationButton.text = context.getString(
                R.string.dialog_start_message, time, GoldConstant.createConversation.toString()
            )

        }
    }
}

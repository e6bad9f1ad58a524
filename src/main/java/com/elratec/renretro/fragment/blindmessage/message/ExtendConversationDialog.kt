/*
 * Fills the extend-conversation dialog and, on the action button, asks the fragment's
 * blindMessageViewModel to extend the current chat through fragment.api. The caller hands in a
 * ready Dialog. This object wires handlers and texts, fills the profile part from the fragment,
 * and shows the dialog at the end.
 */
package com.elratec.renretro.fragment.blindmessage.message

import android.app.Activity
import android.app.Dialog
import com.bumptech.glide.Glide
import com.elratec.renretro.databinding.ExtendConversationDialogBinding
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.extentions.setLatoBold
import com.elratec.renretro.extentions.setLatoSemiBold
import com.elratec.renretro.extentions.show
import com.elratec.renretro.R
import com.elratec.renretro.utils.GoldConstant
import com.github.hariprasanths.bounceview.BounceView

internal class ExtendConversationDialog(
    private val dialogInfo: ExtendConversationDialogBinding,
    private val activity: Activity,
    private val fragment: BlindMessageFragment
) : (Dialog) -> Unit {
    override fun invoke(myDialog: Dialog) {

        BounceView.addAnimTo(dialogInfo.action)

        dialogInfo.gaveUp.setOnClickListener {
            myDialog.dismiss()
        }
        setLatoBold(dialogInfo.gaveUp, activity)

        dialogInfo.dismiss.setOnClickListener {
            myDialog.dismiss()
        }

        // The dialog is dismissed before extendChat is called, so it closes whatever the request's
        // outcome.
        dialogInfo.action.setOnClickListener {
            myDialog.dismiss()
            fragment.blindMessageViewModel.extendChat(fragment.api)
        }

        setLatoBold(dialogInfo.title, activity)
        // The button label is formatted with GoldConstant.extendConversation passed as a string
        // argument, so the shown value follows that constant.
        dialogInfo.action.text = activity.getString(
            R.string.extendchatTime,
            GoldConstant.extendConversation.toString()
        )

        dialogInfo.message.text = activity.getString(R.string.extend_blindChat)
        setLatoSemiBold(dialogInfo.message, activity)

        // Profile fields are filled only when fragment.userProfile is non-null. Otherwise avatar,
        // badge, level and nickname keep the layout's defaults.
        fragment.userProfile?.let {
            Glide.with(activity)
                .load(it.avatar.url)
                .into(dialogInfo.avatar)
            if (it.isPremium)
                dialogInfo.premium.show()
            else
                dialogInfo.premium.gone()
            dialogInfo.levelBar.text = it.level?.name
            dialogInfo.nickname.text = it.nickname
        }
        myDialog.show()
    }
}

/*
 * Fills in and wires up a popup that lets the user send a friend request to a given person, with
 * their nickname pre-filled and editable. The class is itself a function of the Dialog, so it can
 * be passed wherever a dialog setup callback is expected. invoke styles the texts, loads the
 * avatar, sets the premium badge and level, attaches the close and action listeners, and only then
 * shows the dialog. The action button goes through addFriendClick, which checks the typed nickname
 * before asking the fragment to add the friend.
 */
package com.elratec.renretro.fragment.callfragments.evaluate

import android.app.Dialog
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.elratec.renretro.R
import com.elratec.renretro.databinding.AddFriendDialogBinding
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.extentions.hideKeyboard
import com.elratec.renretro.extentions.setLatoBold
import com.elratec.renretro.extentions.show
import com.elratec.renretro.model.UserFriend
import com.elratec.renretro.qbimp.QBCallManager
import com.github.hariprasanths.bounceview.BounceView

/**
 * Setup the add friend dialog that presents as popup
 *
 */
class AddFriendDialogSetup(
    private val dialogBinding: AddFriendDialogBinding, private val fragment: CallEvaluateGameFragment,
    private val userFriend: UserFriend,
    private val isUsedGold: Boolean,
) : (Dialog) -> Unit {
    /**
     * Calls requireActivity on the fragment, so it must run while the fragment is attached.
     */
    override fun invoke(myDialog: Dialog) {
        dialogBinding.action.setLatoBold(fragment.requireActivity())
        dialogBinding.gaveUp.setLatoBold(fragment.requireActivity())
        Glide.with(fragment.requireActivity()).load(userFriend.avatar.url)
            .into(dialogBinding.avatarChange)

        // Both branches set the badge, so a reused layout never keeps a stale state.
        if (userFriend.isPremium) {
            dialogBinding.premiumImage.show()
        } else {
            dialogBinding.premiumImage.gone()
        }
        dialogBinding.levelBar.text = userFriend.level.name
        BounceView.addAnimTo(dialogBinding.action)
        dialogBinding.title.setLatoBold(fragment.requireActivity())
        // Both close buttons hide the keyboard before dismissing, so it does not stay open over
        // the fragment.
        dialogBinding.gaveUp.setOnClickListener {
            dialogBinding.userNameEdittext.hideKeyboard()
            myDialog.dismiss()
        }

        dialogBinding.dismiss.setOnClickListener {
            dialogBinding.userNameEdittext.hideKeyboard()
            myDialog.dismiss()
        }
        dialogBinding.userNameEdittext.setText(userFriend.nickname, TextView.BufferType.EDITABLE)
        dialogBinding.userNameEdittext.requestFocus()

        // The click handler receives the gold flag fixed at construction, so one dialog instance
        // always sends the same flag.
        dialogBinding.action.setOnClickListener {
            addFriendClick(dialogBinding, fragment, isUsedGold, myDialog, it)
        }
        myDialog.show()
    }

    companion object {
        /**
         * A nickname of 4 to 15 characters is accepted: "abc" (3) shows the too-short message, a
         * 16-character name shows the other message, and both keep the dialog open.
         */
        private fun addFriendClick(
            dialogBinding: AddFriendDialogBinding,
            fragment: CallEvaluateGameFragment,
            isUsedGold: Boolean,
            myDialog: Dialog,
            it: View
        ) {

            if (dialogBinding.userNameEdittext.text.toString().length in 4..15) {
                dialogBinding.userNameEdittext.hideKeyboard()
                // With no ended session nothing is sent and the dialog stays open, although the
                // keyboard is already hidden.
                QBCallManager.getEndSession()?.let {
                    fragment.addFriend(
                        it.callID,
                        dialogBinding.userNameEdittext.text.toString(), isUsedGold
                    )

                    myDialog.dismiss()
                }

            } else if (dialogBinding.userNameEdittext.text.toString().length < 4) {
                Toast.makeText(
                    fragment.context,
                    fragment.resources.getString(R.string.editnicname2),
                    Toast.LENGTH_LONG
                ).show()
                dialogBinding.userNameEdittext.hideKeyboard()
            } else {
                Toast.makeText(
                    fragment.context,
                    fragment.resources.getString(R.string.editnickname),
                    Toast.LENGTH_LONG
                ).show()
                dialogBinding.userNameEdittext.hideKeyboard()
            }

        }
    }
}

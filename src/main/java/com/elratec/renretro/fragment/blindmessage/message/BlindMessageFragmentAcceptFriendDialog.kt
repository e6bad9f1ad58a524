/*
 * Fills a friendship-request dialog from one UserProfile and, when the action button is pressed,
 * asks the host fragment's view model to add a friend chat for that nickname. The class is a
 * (Dialog) -> Unit: the caller builds the Dialog and its binding, then invokes this object. It
 * sets texts, avatar, premium badge and click handlers on the binding, and calls show() last. All
 * work on the request goes through the fragment's blindMessageViewModel, api and userViewModel.
 */
package com.elratec.renretro.fragment.blindmessage.message

import android.app.Activity
import android.app.Dialog
import com.renretro.biduilibrary.models.blindmessage.socket.UserProfile
import com.bumptech.glide.Glide
import com.elratec.renretro.databinding.RequestFriendshipDialogBinding
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.extentions.setLatoBold
import com.elratec.renretro.extentions.setLatoSemiBold
import com.elratec.renretro.extentions.show
import com.elratec.renretro.R
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.utils.BIDReporter
import com.github.hariprasanths.bounceview.BounceView

internal class BlindMessageFragmentAcceptFriendDialog(
    private val dialogInfo: RequestFriendshipDialogBinding,
    private val activity: Activity,
    private val userProfile: UserProfile,
    private val fragment: BlindMessageFragment
) : (Dialog) -> Unit {
    override fun invoke(myDialog: Dialog) {

        BounceView.addAnimTo(dialogInfo.action)
        BounceView.addAnimTo(dialogInfo.gaveUp)
        dialogInfo.gaveUp.setOnClickListener {
            myDialog.dismiss()
        }

        dialogInfo.dismiss.setOnClickListener {
            myDialog.dismiss()
        }

        dialogInfo.message.text = activity.getString(R.string.sendrequ)
        if (userProfile.isPremium) {
            dialogInfo.premiumImage.show()
        } else {
            dialogInfo.premiumImage.gone()
        }

        Glide.with(activity)
            .load(userProfile.avatar.url)
            .into(dialogInfo.avatarChange)

        // level is nullable, and a null level sets null text, which a TextView shows as empty.
        dialogInfo.levelBar.text = userProfile.level?.name
        dialogInfo.friendName.text = userProfile.nickname
        // The dialog is dismissed first. The request is sent only when UserViewModel.userX is
        // non-null; with no cached user, the press just closes the dialog.
        dialogInfo.action.setOnClickListener {
            myDialog.dismiss()
            val user = UserViewModel.userX
            if (user != null) {
                // The branch only flips one flag. With availableFriendRequest 3, the reporter and
                // addFriendChat both get false; with 0 or below, both get true. Every other call
                // matches, and each path ends by re-fetching the user.
                if (user.limits.availableFriendRequest > 0) {
                    BIDReporter.reportFriendAcceptBlindChat(false)
                    fragment.setFriendShipRequest(true)
                    fragment.blindMessageViewModel.addFriendChat(
                        fragment.api,
                        userProfile.nickname,
                        false
                    )
                    fragment.userViewModel.fetchUser()
                } else {
                    BIDReporter.reportFriendAcceptBlindChat(true)
                    fragment.setFriendShipRequest(true)
                    fragment.blindMessageViewModel.addFriendChat(
                        fragment.api,
                        userProfile.nickname,
                        true
                    )
                    fragment.userViewModel.fetchUser()
                }
            }
        }

        setLatoBold(dialogInfo.friendName, activity)
        setLatoSemiBold(dialogInfo.message, activity)

        // show() runs after every listener and text is set, so the dialog appears already filled.
        myDialog.show()
    }
}

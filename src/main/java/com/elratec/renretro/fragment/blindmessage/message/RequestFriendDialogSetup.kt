/*
 * Fills in and shows the friend request dialog for one user profile, working as a function that
 * receives the Dialog to configure. The close and give-up buttons only dismiss it. The action
 * button dismisses it, reports the accept, marks the fragment as having a friendship request, asks
 * the fragment's view model to add the friend, refreshes the friend list and refetches the user.
 * isGolds goes to both the report and addFriendChat, so it picks the gold or limited path.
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
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.FriendManager
import com.github.hariprasanths.bounceview.BounceView

internal class RequestFriendDialogSetup(
    private val dialogInfo: RequestFriendshipDialogBinding,
    private val userProfile: UserProfile,
    private val fragment: BlindMessageFragment,
    private val activity: Activity?,
    private val isGolds: Boolean
): (Dialog) -> Unit {
    override fun invoke(myDialog: Dialog) {

        BounceView.addAnimTo(dialogInfo.action)
        BounceView.addAnimTo(dialogInfo.gaveUp)
        dialogInfo.gaveUp.setOnClickListener {
            myDialog.dismiss()
        }
        dialogInfo.dismiss.setOnClickListener {
            myDialog.dismiss()
        }
        if (userProfile.isPremium){
            dialogInfo.premiumImage.show()
        }
        else{
            dialogInfo.premiumImage.gone()
        }
        Glide.with(fragment.requireContext())
            .load(userProfile.avatar.url)
            .into(dialogInfo.avatarChange)

        dialogInfo.levelBar.text =  userProfile.level?.name
        dialogInfo.friendName.text = userProfile.nickname

        dialogInfo.action.setOnClickListener {
            myDialog.dismiss()
            BIDReporter.reportFriendAcceptBlindChat(isGolds)
            // The flag is set before addFriendChat starts, so it is already set when that call's
            // success triggers the chat refetch.
            fragment.isFriendShipRequest = true
            fragment.blindMessageViewModel.addFriendChat(fragment.api,userProfile.nickname, isGolds)
            FriendManager.fetchFriends { _, _ -> }
            fragment.userViewModel.fetchUser()
        }
        dialogInfo.friendName.setLatoBold(activity)
        dialogInfo.message!!.setLatoSemiBold(activity)
        // The dialog is shown only after every view and listener above has been set up.
        myDialog.show()
    }
}

/*
 * Fills in and shows an add-friend dialog for one incoming friend, with a close path and two
 * action buttons. The class is a one-argument function over Dialog. The caller supplies the
 * inflated binding and the user data, then invokes it with the Dialog. Every step runs inside the
 * dialog's scope, so dismiss() and show() act on that dialog. Each action button dismisses before
 * running its caller callback, so the callback always runs after the dialog is closed.
 */
package com.elratec.renretro.utils

import android.app.Activity
import android.app.Dialog
import com.bumptech.glide.Glide
import com.elratec.renretro.R
import com.elratec.renretro.databinding.DialogAddfriendNolimitBinding
import com.elratec.renretro.extentions.setLatoBold
import com.elratec.renretro.extentions.show
import com.elratec.renretro.model.response.UserInComingFriends
import com.github.hariprasanths.bounceview.BounceView
import kotlin.jvm.internal.Lambda

/**
 * Lambda arity 1 matches the single Dialog parameter of invoke; the callbacks are held until a
 * button is tapped.
 */
internal class AddFriendNoLimitDialogLambda(
    private val dialogInfo: DialogAddfriendNolimitBinding,
    private val activity: Activity,
    private val userInComingFriends: UserInComingFriends,
    private val friendAddedClicked: () -> Unit,
    private val upgradePlus: () -> Unit,
) : Lambda<Unit>(1), (Dialog) -> Unit {
    override fun invoke(myDialog: Dialog) = myDialog.run {
        BounceView.addAnimTo(dialogInfo.videoCallBtn)
        BounceView.addAnimTo(dialogInfo.upgradePlus)
        // gaveUp and dismiss both only close the dialog and call neither callback.
        dialogInfo.gaveUp.setOnClickListener {
            dismiss()
        }
        dialogInfo.gaveUp.setLatoBold(activity)
        dialogInfo.dismiss.setOnClickListener {
            dismiss()
        }

        dialogInfo.videoCallBtn.setOnClickListener {
            dismiss()
            friendAddedClicked()
        }
        // Glide loads the avatar URL asynchronously into avatarChange, so the image may appear
        // after the dialog is shown.
        Glide.with(activity.baseContext).load(userInComingFriends.user.avatar.url)
            .into(dialogInfo.avatarChange)
        dialogInfo.premiumImage.show(userInComingFriends.user.isPremium)
        dialogInfo.friendName.text =
            userInComingFriends.user.nickname
        // Both strings are format resources filled from the user's data: the level number here,
        // the nickname below.
        dialogInfo.levelBar.text = activity.getString(
            R.string.slevel_string,
            userInComingFriends.user.level.level
        )
        dialogInfo.upgradeText.text = activity.getString(
            R.string.incoming_limited_time,
            userInComingFriends.user.nickname
        )
        // The coin_add_friend template must hold one format specifier that accepts
        // GoldConstant.addFriend, or String.format throws.
        dialogInfo.videoCallBtn.text =
            String.format(
                activity.getString(R.string.coin_add_friend),
                GoldConstant.addFriend
            )
        dialogInfo.upgradePlus.setOnClickListener {
            dismiss()
            upgradePlus.invoke()
        }
        dialogInfo.title.setLatoBold(activity)
        dialogInfo.upgradeText.setLatoBold(activity)
        dialogInfo.infoText.setLatoBold(activity)
        // show() comes last so that text, fonts and listeners are all in place before the dialog
        // appears.
        show()
    }
}

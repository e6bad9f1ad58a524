/*
 * Drives avatar selection. An avatar the user may use goes straight to the registered
 * AvatarApiRequest. One they lack opens a purchase dialog that either spends gold or leads to the
 * subscription screen. selectAvatarHaveNot picks the dialog mode once and passes it down as
 * isGoldAvatar. Every update goes through the shared avatarApiRequest field, so nothing is applied
 * until that is set.
 */
package com.elratec.renretro.fragment.avatarv2

import android.app.Activity
import android.view.LayoutInflater
import com.renretro.biduilibrary.models.user.User
import com.bumptech.glide.Glide
import com.elratec.renretro.InAppPurchaseType
import com.elratec.renretro.R
import com.elratec.renretro.base.BaseActivity
import com.elratec.renretro.databinding.AvatarPurchaseDialogBinding
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.extentions.setLatoBold
import com.elratec.renretro.extentions.setLatoSemiBold
import com.elratec.renretro.model.Avatar
import com.elratec.renretro.network.ApiRepository
import com.elratec.renretro.utils.BIDAppReporter
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.Dialog
import com.elratec.renretro.utils.UserAmount
import com.github.hariprasanths.bounceview.BounceView

object AvatarFlow {

    /**
     * Entry point for an avatar the user lacks. The dialog offers a subscription only when the
     * avatar is premium and the user is not. In every other case it offers the avatar for gold.
     */
    fun selectAvatarHaveNot(
        layoutInflater: LayoutInflater,
        baseContext: BaseActivity,
        api: ApiRepository,
        avatar: Avatar,
        user: User
    ) {
        if (user.isPremium) {
            showAvatarDialog(
                layoutInflater, baseContext, baseContext, true, avatar, api
            )
        } else {
            if (avatar.isPremium) {
                showAvatarDialog(
                    layoutInflater, baseContext, baseContext, false, avatar, api
                )
            } else {
                showAvatarDialog(
                    layoutInflater, baseContext, baseContext, true, avatar, api
                )
            }
        }
    }

    /**
     * Fills the inflated purchase layout inside Dialog.special's setup block. All views, texts and
     * listeners are set before dia.show() at the end.
     */
    private fun showAvatarDialog(
        layoutInflater: LayoutInflater,
        baseContext: BaseActivity,
        activity: Activity,
        isGoldAvatar: Boolean,
        avatar: Avatar,
        api: ApiRepository
    ) {
        val avatarPurchaseBinding = AvatarPurchaseDialogBinding.inflate(layoutInflater)
        Dialog.special(
            activity,
            avatarPurchaseBinding
        ) { dia ->
            BounceView.addAnimTo(avatarPurchaseBinding.action)

            avatarPurchaseBinding.gaveUp.setOnClickListener {
                dia.dismiss()
            }
            setLatoBold(avatarPurchaseBinding.gaveUp, activity)

            avatarPurchaseBinding.dismiss.setOnClickListener {
                dia.dismiss()
            }

            avatarPurchaseBinding.action.setOnClickListener {
                // The dialog closes first, so any follow-up dialog or purchase screen opens on its
                // own.
                dia.dismiss()
                if (isGoldAvatar) {
                    // An equal balance is enough: with 50 gold, an avatar costing 50 still reaches
                    // updateAvatarWithId. The reports fire before the update request.
                    if (UserAmount.amount_2 >= avatar.goldAmount) {
                        BIDReporter.reportGoldAvatar(avatar._id)
                        BIDReporter.reportSpentCoins("spent_avatar")
                        BIDAppReporter.getInstance().reportSpentCoins("Avatar")
                        updateAvatarWithId(api, avatar._id)
                    } else {
                        // With too little gold, the follow-up dialog's action opens the gold
                        // purchase screen.
                        Dialog.insufficientGoldDialog(
                            layoutInflater,
                            activity,
                            activity.getString(R.string.no_gold_for_avatar)
                        ) {
                            baseContext.goToInAppPurchase(InAppPurchaseType.GOLD_PURCHASE)
                        }
                    }
                } else {
                    // A premium-only avatar for a non-premium user leads to the subscription
                    // screen instead of spending gold.
                    BIDReporter.reportSubs("AvatarPremium")
                    baseContext.goToInAppPurchase(InAppPurchaseType.SUBSCRIPTION)
                }
            }
            setLatoBold(avatarPurchaseBinding.title, activity)
            avatarPurchaseBinding.title.text =
                activity.getString(if (isGoldAvatar) R.string.gold_avatar else R.string.fragment_premium_menu_title)
            Glide.with(activity)
                .load(avatar.url)
                .into(avatarPurchaseBinding.avatar)

            // One image is hidden per mode: the premium image in gold mode, the coin image in
            // subscription mode.
            val premiumImage = if (isGoldAvatar) avatarPurchaseBinding.premiumImage else avatarPurchaseBinding.avatarCoin
            premiumImage.gone()

            avatarPurchaseBinding.message.text =
                activity.getString(if (isGoldAvatar) R.string.gold_avatar_description else R.string.avatar_premium_dialog_content)

            // In gold mode the price is formatted into R.string.buyAvatarGold.
            avatarPurchaseBinding.action.text = if (isGoldAvatar)
                String.format(
                    activity.getString(R.string.buyAvatarGold),
                    avatar.goldAmount.toString()
                )
            else
                activity.getString(R.string.upgrade_plus_subs)

            setLatoSemiBold(avatarPurchaseBinding.message, activity)

            dia.show()
        }
    }

    /**
     * Applies an avatar directly when allowed: any non-premium avatar, or a premium one for a
     * premium user. A premium avatar for a non-premium user is ignored here with no dialog.
     */
    fun selectAvatar(
        api: ApiRepository,
        avatar: Avatar,
        user: User
    ) {
        if (!avatar.isPremium) {
            updateAvatarWithId(api, avatar._id)
        } else {
            if (user.isPremium) {
                updateAvatarWithId(api, avatar._id)
            }
        }
    }

    internal fun updateAvatarWithId(api: ApiRepository, avatar: String) {
        // Only the id is forwarded. With no AvatarApiRequest registered, the call does nothing.
        avatarApiRequest?.request(avatar)
    }

    @JvmField var avatarApiRequest: AvatarApiRequest? = null

    // Callers use the function forms too.
    fun setAvatarApiRequest(avatarApiRequest: AvatarApiRequest?) { this.avatarApiRequest = avatarApiRequest }

    /**
     * Receives the id of the avatar to apply.
     */
    interface AvatarApiRequest {
        fun request(avatar: String)
    }

}

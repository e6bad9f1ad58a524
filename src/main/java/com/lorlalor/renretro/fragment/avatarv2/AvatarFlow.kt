/*
 * Decides what happens when the current user picks an avatar, either applying it at once or
 * routing through a buy dialog, a no-gold dialog or a premium upgrade dialog. Every path that
 * applies an avatar ends in updateAvatarWithId, which hands the id to the avatarApiRequest
 * callback. That callback must be assigned before any selection, or the change is dropped without
 * notice. With no current user, neither selection entry point does anything.
 */
package com.lorlalor.renretro.fragment.avatarv2

import android.content.Context
import com.lorlalor.renretro.R
import com.lorlalor.renretro.activity.DemoActivity
import com.lorlalor.renretro.base.BaseActivity
import com.lorlalor.renretro.model.Avatar
import com.lorlalor.renretro.network.ApiRepository
import com.lorlalor.renretro.subscription.SubscribeActivityKT
import com.lorlalor.renretro.ui.newdesign.dialogs.AvatarBuyDialog
import com.lorlalor.renretro.ui.newdesign.dialogs.AvatarUpgradeDialog
import com.lorlalor.renretro.ui.newdesign.dialogs.NoGoldDialog
import com.lorlalor.renretro.utils.BIDAppReporter
import com.lorlalor.renretro.utils.BIDReporter
import com.lorlalor.renretro.utils.BIDTokenDialogManager
import com.lorlalor.renretro.utils.OnTrigger
import com.lorlalor.renretro.utils.UserAmount
import com.lorlalor.renretro.utils.UserObject

object AvatarFlow {

    var onTrigger: OnTrigger? = null

    interface AvatarApiRequest{
        fun request(avatarId: String?)
    }

    /**
     * Performs the actual avatar change request; while null, every selection path ends without a
     * request.
     */
    var avatarApiRequest: AvatarApiRequest? = null

    /**
     * For owned avatars, a non-premium avatar is applied for any user and a premium one only for
     * premium users; a non-premium user picking a premium avatar gets no response.
     */
    fun selectAvatar(api: ApiRepository, avatar: Avatar){
        UserObject.getUser()?.let { user ->
            if(!avatar.isPremium){
                updateAvatarWithId(api, avatar._id)
            }else{
                if(user.isPremium){
                    updateAvatarWithId(api, avatar._id)
                }
            }
        }
    }

    /**
     * For avatars not yet owned, a non-premium user picking a premium avatar sees the upgrade
     * dialog; every other case opens the gold purchase dialog.
     */
    fun selectAvatarHaveNot(baseContext: BaseActivity, api: ApiRepository, avatar: Avatar){
        UserObject.getUser()?.let { user ->
            if (!user.isPremium){
                if(avatar.isPremium) showAvatarPremiumUpgrage(baseContext)
                else buyAvatar(baseContext,avatar,api)
            }else{
                buyAvatar(baseContext,avatar,api)
            }
        }
    }

    fun buyAvatar(baseContext: BaseActivity, avatar: Avatar, api: ApiRepository){
        showAvatarBuyDialog(baseContext, avatar, object : AvatarBuyDialog.Listener {
            override fun buyGold() {
                // The balance must be at least the price: price 50 with balance 40 shows the
                // no-gold dialog, while balance 50 proceeds.
                if(avatar.goldAmount > UserAmount.getAmount()){
                    BIDTokenDialogManager.noGold(baseContext,baseContext.getString(R.string.no_gold_for_avatar), object : NoGoldDialog.Listener{
                        override fun dismiss() {
                        }

                        override fun buyGold() {
                            baseContext.openPurchaseKTPage("AvatarGold",SubscribeActivityKT.token)
                        }
                    })
                }else{
                    // Spending is reported to both reporters before the update request is issued.
                    BIDReporter.reportGoldAvatar(avatar._id)
                    BIDReporter.reportSpentCoins("spent_avatar")
                    BIDAppReporter.getInstance().reportSpentCoins("Avatar")
                    updateAvatarWithId(api,avatar._id)
                }
            }

            override fun dismiss() {
            }
        })
    }

    /**
     * Delegates entirely to avatarApiRequest.
     */
    fun updateAvatarWithId(api: ApiRepository, avatar: String){
        avatarApiRequest?.request(avatar)
    }

    fun showAvatarBuyDialog(context: Context, avatarUrl: Avatar, listener: AvatarBuyDialog.Listener){
        BIDTokenDialogManager.showAvatarBuyDialog(context,avatarUrl,listener)
    }

    fun showAvatarPremiumUpgrage(context: Context) {
        AvatarUpgradeDialog(context, object : AvatarUpgradeDialog.NextListener{
            override fun dismiss() {

            }

            // The subscription is always reported, but the purchase page opens only when the
            // context is a DemoActivity.
            override fun next() {
                BIDReporter.reportSubs("AvatarPremium")
                (context as? DemoActivity)?.openPurchaseKTPage("AvatarPremium",SubscribeActivityKT.subs)
            }
        }).show()
    }
}

/*
 * Receives the current user's data and picks how the add-friend dialog opens: free while friend
 * requests remain, paid with gold when the balance covers the cost, otherwise an insufficient-gold
 * dialog whose action opens the purchase screen.
 */
package com.elratec.renretro.fragment.callfragments.evaluate


import com.renretro.biduilibrary.models.user.User
import com.elratec.renretro.R
import com.elratec.renretro.model.UserFriend
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.utils.Dialog
import com.elratec.renretro.utils.GoldConstant
import com.elratec.renretro.utils.UserAmount

/*
       Here we get user details and check is allowed
       then show add friend dialog
     */
class AddFriendUserCallBack(
    private val fragment: CallEvaluateGameFragment,
    private val userFriend: UserFriend
) : UserViewModel.UserCallBack {

    override fun get(user: User) {

        // For example, 0 remaining requests falls through to the gold check.
        if (user.limits.availableFriendRequest > 0) {
            fragment.showAddFriendDialog(false, userFriend)
        } else {
            // The comparison is strict, so a balance equal to the cost is allowed to pay.
            if (UserAmount.amount_2 < GoldConstant.addFriend) {
                Dialog.insufficientGoldDialog(
                    fragment.layoutInflater,
                    fragment.requireActivity(),
                    fragment.getString(R.string.coin_insufficient_alert_message),
                    GoldPurchaseAction(fragment)
                )
            } else {
                fragment.showAddFriendDialog(true, userFriend)
            }

        }
    }
}

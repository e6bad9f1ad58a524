/*
 * Builds and shows the gold, avatar and friend-token dialogs from one place. Most methods
 * construct a dialog with the given context, pass in the caller's listener through the constructor
 * or a setter, fill in the data and call show. They keep no reference to the dialog afterwards.
 * The one exception is secondChanceInComeCall, which links showSecondChanceIncomingCall with
 * hideSecondChanceIncomingCall.
 */
package com.lorlalor.renretro.utils

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.lorlalor.renretro.R
import com.lorlalor.renretro.model.Avatar
import com.lorlalor.renretro.model.UserFriend
import com.lorlalor.renretro.model.gold.RemovedFriend
import com.lorlalor.renretro.ui.newdesign.dialogs.AddFriendTokenFreeDialog
import com.lorlalor.renretro.ui.newdesign.dialogs.AddFriendTokenPreDialog
import com.lorlalor.renretro.ui.newdesign.dialogs.AvatarBuyDialog
import com.lorlalor.renretro.ui.newdesign.dialogs.BasicDialog
import com.lorlalor.renretro.ui.newdesign.dialogs.GoldCallStartDialog
import com.lorlalor.renretro.ui.newdesign.dialogs.GoldCampainDialog
import com.lorlalor.renretro.ui.newdesign.dialogs.GoldFriendNicknameDialog
import com.lorlalor.renretro.ui.newdesign.dialogs.NoGoldDialog
import com.lorlalor.renretro.ui.newdesign.dialogs.RetrievedFriendDialog
import com.lorlalor.renretro.ui.newdesign.dialogs.SecondChanceInComeCall
import com.lorlalor.renretro.ui.newdesign.dialogs.UnlockPhotoDialog

object BIDTokenDialogManager {

  /**
   * Held so hideSecondChanceIncomingCall can dismiss it. Each show replaces the reference, so only
   * the latest one can be dismissed here. hideSecondChanceIncomingCall clears it.
   */
  var secondChanceInComeCall: SecondChanceInComeCall? = null

  fun showInCallAddFriendWithTokenFree(context: Context, listener: AddFriendTokenFreeDialog.AddFriendTokenListener) {
    val addFriendToken = AddFriendTokenFreeDialog(context)
    addFriendToken.setListener(listener)
    addFriendToken.show()
  }

  fun showInCallAddFriendWithTokenPrem(context: Context, name:String,score:String,avatar:String,isPremium:Boolean,listener: AddFriendTokenPreDialog.Listener) {
    val addFriendToken = AddFriendTokenPreDialog(context,name,score,avatar,isPremium)
    addFriendToken.setListener(listener)
    addFriendToken.show()
  }

  /**
   * The two noGold overloads differ only in listener type. This one calls setListener; the
   * ListenerWithDismiss overload below calls setListenerX.
   */
  fun noGold(context: Context,description:String,listener:NoGoldDialog.Listener){
    val noGoldDialog = NoGoldDialog(context)
    noGoldDialog.setListener(listener)
    noGoldDialog.setDescription(description)
    noGoldDialog.show()


  }

  fun noGold(context: Context,description:String,listener:NoGoldDialog.ListenerWithDismiss){
    val noGoldDialog = NoGoldDialog(context)
    noGoldDialog.setListenerX(listener)
    noGoldDialog.setDescription(description)
    noGoldDialog.show()
  }

  /**
   * A plain alert with a single neutral button that dismisses it. The click listener reads dialog,
   * which create has already assigned before any click can arrive.
   */
  fun noGoldInfo(context: Context) {
    val dialog = AlertDialog.Builder(context).create()
    dialog.setTitle(context.getString(R.string.coin_insufficient_alert_title))
    dialog.setMessage(context.getString(R.string.update_plus_for_gold))

    dialog.setButton(
        AlertDialog.BUTTON_NEUTRAL,
        context.getString(R.string.gotit),
        object : DialogInterface.OnClickListener {
          override fun onClick(di: DialogInterface?, i: Int) {
            dialog.dismiss()
          }
        })
    dialog.show()
  }

  fun  showAvatarBuyDialog(context: Context,avatar: Avatar,listener:AvatarBuyDialog.Listener){
    val dialog = AvatarBuyDialog(context)
    dialog.setListener(listener)
    // goldAmount is converted to text before it is passed to the dialog.
    dialog.setAvatar(avatar.url,avatar.goldAmount.toString())
    dialog.show()
  }

  /**
   * The paid and free variants build the same GoldFriendNicknameDialog and differ only in the
   * boolean argument: true here, false in showEvaluateFreeAddFrinend.
   */
  fun showEvaluateAddFrinend(context: Context,userFriend: UserFriend,onNextListener:GoldFriendNicknameDialog.OnNextListener){
    val dialog = GoldFriendNicknameDialog(context,userFriend,true,onNextListener)
    dialog.show()
  }

  fun showEvaluateFreeAddFrinend(context: Context,userFriend: UserFriend,onNextListener:GoldFriendNicknameDialog.OnNextListener){
    val dialog = GoldFriendNicknameDialog(context,userFriend,false,onNextListener)
    dialog.show()
  }

  fun showSecondChanceIncomingCall(context: Context,avatarUrl:String,isPremium:Boolean,nickNm:String,listener:SecondChanceInComeCall.CallUserListener) {
    secondChanceInComeCall = SecondChanceInComeCall(context,avatarUrl,isPremium,nickNm,listener)
    secondChanceInComeCall?.show()
  }

  fun hideSecondChanceIncomingCall(){
    // Dismiss is skipped only when an owner activity exists and is destroyed. With no owner
    // activity the test null != true holds, so dismiss still runs. The reference is cleared in
    // every case.
    if (secondChanceInComeCall?.ownerActivity?.isDestroyed != true) secondChanceInComeCall?.dismiss()
    secondChanceInComeCall = null
  }

  /**
   * The count is formatted into the rewarded_popup_gold_award string. goldAward uses the same
   * layout with GoldConstant.videoAward in place of the purchased amount.
   */
  fun purchasedGold(context: Context,buyedGold:Int) {
    val dialog = BasicDialog(context)
    dialog.setData(context.getString(R.string.rewarded_popup_gold_award, buyedGold),context.getString(R.string.rewarded_use_limtis))
    dialog.setImage(R.drawable.single_gold)
    dialog.show()
  }


  fun callLastCall(context: Context,listener:GoldCallStartDialog.GoldCall) {
    val dialog = GoldCallStartDialog(context,listener)
    dialog.show()
  }

  /**
   * Unlike noGoldInfo, this uses the framework AlertDialog builder. Its single negative button
   * dismisses the dialog.
   */
  fun errorPurchasedGold(context: Context) {
    val alertDialog = android.app.AlertDialog.Builder(context)
      .setMessage(context.getString(R.string.gold_buy_fail))
      .setNegativeButton(context.getString(R.string.gotit), DialogInterface.OnClickListener { p0, _ ->
        p0.dismiss()
      }).create()
    alertDialog.show()
  }

  fun goldAward(context: Context){
    val dialog = BasicDialog(context)
    dialog.setData(context.getString(R.string.rewarded_popup_gold_award,GoldConstant.videoAward),context.getString(R.string.rewarded_use_limtis))
    dialog.setImage(R.drawable.single_gold)
    dialog.show()
  }

  fun retriveDialog(context: Context,removedFriend: RemovedFriend,listener:RetrievedFriendDialog.Listener){
    val dialog = RetrievedFriendDialog(context,removedFriend)
    dialog.setListener(listener)
    dialog.show()
  }

  fun goldCampainDialog(context: Context,listener:GoldCampainDialog.NextListener){
    val dialog = GoldCampainDialog(context,listener)
    dialog.show()
  }

  fun openPhotoUnlock(context: Context,listener: UnlockPhotoDialog.UnLockPhotoClick) {
    val dialog = UnlockPhotoDialog(context,listener)
    dialog.show()
  }
}

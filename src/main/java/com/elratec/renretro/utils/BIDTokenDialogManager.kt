/*
 * Builds and shows the app's modal dialogs for gold rewards and purchases, adding friends, and
 * second-chance incoming calls. Most methods create one of the app's dialog classes, attach the
 * caller's listener, add a BounceView animation and show it at once, returning nothing.
 * openUnderConstractor is the one exception: it returns its dialog unshown. The two
 * incomingSecondChanceCall overloads build a plain Dialog from SecondChanceIncomingCallBinding and
 * keep it in the shared field. That field is what lets a later call be skipped while one is
 * showing, and lets hideSecondChanceIncomingCall close it. Each call button dismisses the dialog
 * and then reports the user's choice.
 */
package com.elratec.renretro.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import com.bumptech.glide.Glide
import com.elratec.renretro.R
import com.elratec.renretro.databinding.SecondChanceIncomingCallBinding
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.extentions.setLatoBold
import com.elratec.renretro.extentions.setLatoSemiBold
import com.elratec.renretro.extentions.show
import com.elratec.renretro.model.UserFriend
import com.elratec.renretro.ui.newdesign.dialogs.AddFriendTokenFreeDialog
import com.elratec.renretro.ui.newdesign.dialogs.AddFriendTokenPreDialog
import com.elratec.renretro.ui.newdesign.dialogs.BasicDialog
import com.elratec.renretro.ui.newdesign.dialogs.GoldCampainDialog
import com.elratec.renretro.ui.newdesign.dialogs.GoldFriendNicknameDialog
import com.elratec.renretro.ui.newdesign.dialogs.NoGoldDialog
import com.elratec.renretro.ui.newdesign.dialogs.UnderConstractorDialog
import com.github.hariprasanths.bounceview.BounceView
import java.util.function.Consumer

object BIDTokenDialogManager {

    /**
     * Holds the latest second-chance call dialog. A new call is ignored while it shows, and
     * hideSecondChanceIncomingCall can close it from elsewhere. It also keeps its Activity
     * referenced until replaced or hidden.
     */
    var secondChanceInComeCallDialog: Dialog? = null

    /**
     * The listener is assigned before show(), so it is already in place by the time the user can
     * tap anything.
     */
    fun showInCallAddFriendWithTokenFree(
        context: Context,
        listener: AddFriendTokenFreeDialog.AddFriendTokenListener,
    ) {
        val dialog = AddFriendTokenFreeDialog(context)
        dialog.listener = listener
        BounceView.addAnimTo(dialog)
        dialog.show()
    }

    /**
     * name, score, avatar and isPremium are passed straight to the dialog's constructor; this
     * method neither reads nor checks them.
     */
    fun showInCallAddFriendWithTokenPrem(
        context: Context,
        name: String,
        score: String,
        avatar: String,
        isPremium: Boolean,
        listener: AddFriendTokenPreDialog.Listener,
    ) {
        val dialog = AddFriendTokenPreDialog(context, name, score, avatar, isPremium)
        dialog.listener = listener
        BounceView.addAnimTo(dialog)
        dialog.show()
    }

    /**
     * The two noGold overloads differ only in the property they fill: listener here, listenerX for
     * a ListenerWithDismiss. Kotlin picks the overload at compile time from the listener's type.
     */
    fun noGold(activity: Activity, description: String, listener: NoGoldDialog.Listener) {
        val dialog = NoGoldDialog(activity)
        dialog.listener = listener
        dialog.setDescription(description)
        BounceView.addAnimTo(dialog)
        dialog.show()
    }

    fun noGold(
        activity: Activity,
        description: String,
        listener: NoGoldDialog.ListenerWithDismiss,
    ) {
        val dialog = NoGoldDialog(activity)
        dialog.listenerX = listener
        dialog.setDescription(description)
        BounceView.addAnimTo(dialog)
        dialog.show()
    }

    /**
     * This method and showEvaluateFreeAddFrinend are identical except for the third constructor
     * argument, true here and false there.
     */
    fun showEvaluateAddFrinend(
        context: Context,
        userFriend: UserFriend,
        onNextListener: GoldFriendNicknameDialog.OnNextListener,
    ) {
        val dialog = GoldFriendNicknameDialog(
            context,
            userFriend,
            true,
            onNextListener,
        )
        BounceView.addAnimTo(dialog)
        dialog.show()
    }

    fun showEvaluateFreeAddFrinend(
        context: Context,
        userFriend: UserFriend,
        onNextListener: GoldFriendNicknameDialog.OnNextListener,
    ) {
        val dialog = GoldFriendNicknameDialog(
            context,
            userFriend,
            false,
            onNextListener,
        )
        BounceView.addAnimTo(dialog)
        dialog.show()
    }

    /**
     * Choices reach userAction as the literal strings "ACCEPTED", "REJECTED" or "BLOCKED", so
     * callers must compare against exactly these. Both the gaveUp and dismiss buttons report
     * "REJECTED".
     */
    fun incomingSecondChanceCall(
        layoutInflater: LayoutInflater,
        activity: Activity,
        isVideoCall: Boolean, //TODO(not used)
        avatarUrl: String,
        isPremium: Boolean,
        nickName: String,
        userAction: Consumer<String>
    ) {
        // If the stored dialog is still showing, the method returns at once and this call's
        // userAction is never invoked. A dismissed dialog, or none at all, lets the new one
        // replace the reference.
        if (secondChanceInComeCallDialog != null && secondChanceInComeCallDialog?.isShowing == true) return
        val binding = SecondChanceIncomingCallBinding.inflate(layoutInflater)
        secondChanceInComeCallDialog = Dialog(activity)
        secondChanceInComeCallDialog?.apply {
            // The no-title feature must be requested before setContentView, or Android throws when
            // content has already been added.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Back presses and outside taps are ignored, so the dialog closes only through its
            // buttons or hideSecondChanceIncomingCall.
            setCancelable(false)
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The width is 75% of the full display width, taken from system resources. For
            // example, 1080 px gives 810.0, which toInt turns into 810; the height wraps the
            // content.
            val width = Resources.getSystem().displayMetrics.widthPixels * 0.75
            BounceView.addAnimTo(this)
            setContentView(
                binding.root,
                ViewGroup.LayoutParams(width.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            )
            BounceView.addAnimTo(binding.action)
            BounceView.addAnimTo(binding.gaveUp)

            binding.title.setLatoBold(activity)

            // Dismissing leaves the reference in the field, but isShowing becomes false, so the
            // next incoming call passes the guard.
            binding.gaveUp.setOnClickListener {
                secondChanceInComeCallDialog?.dismiss()
                userAction.accept("REJECTED")
            }

            binding.dismiss.setOnClickListener {
                secondChanceInComeCallDialog?.dismiss()
                userAction.accept("REJECTED")
            }

            when (isPremium) {
                true -> binding.premiumImage.show()
                false -> binding.premiumImage.gone()
            }

            // Glide.with(activity) ties the avatar load to that activity's lifecycle.
            Glide.with(activity).load(avatarUrl).into(binding.avatarChange)

            binding.friendName.text = nickName

            binding.action.setOnClickListener {
                secondChanceInComeCallDialog?.dismiss()
                userAction.accept("ACCEPTED")
            }

            binding.block.setOnClickListener {
                secondChanceInComeCallDialog?.dismiss()
                userAction.accept("BLOCKED")
            }

            binding.friendName.setLatoBold(activity)
            binding.message.setLatoSemiBold(activity)

            show()
        }

    }

    /**
     * Same layout and guard as the Consumer overload, but the choice goes to one of three
     * callbacks instead of a string. gaveUp and dismiss both lead to rejected.
     */
    fun incomingSecondChanceCall(
        layoutInflater: LayoutInflater,
        activity: Activity,
        isVideoCall: Boolean,
        avatarUrl: String,
        isPremium: Boolean,
        nickName: String,
        accepted: () -> Unit,
        rejected: () -> Unit,
        blocked: () -> Unit
    ) {
        if (secondChanceInComeCallDialog != null && secondChanceInComeCallDialog?.isShowing == true) return
        val binding = SecondChanceIncomingCallBinding.inflate(layoutInflater)
        secondChanceInComeCallDialog = Dialog(activity)
        secondChanceInComeCallDialog?.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val width = Resources.getSystem().displayMetrics.widthPixels * 0.75
            BounceView.addAnimTo(this)
            setContentView(
                binding.root,
                ViewGroup.LayoutParams(width.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            )
            BounceView.addAnimTo(binding.action)
            BounceView.addAnimTo(binding.gaveUp)

            binding.title.setLatoBold(activity)

            binding.gaveUp.setOnClickListener {
                secondChanceInComeCallDialog?.dismiss()
                rejected.invoke()
            }

            binding.dismiss.setOnClickListener {
                secondChanceInComeCallDialog?.dismiss()
                rejected.invoke()
            }

            when (isPremium) {
                true -> binding.premiumImage.show()
                false -> binding.premiumImage.gone()
            }

            Glide.with(activity).load(avatarUrl).into(binding.avatarChange)

            binding.friendName.text = nickName

            binding.action.setOnClickListener {
                // cancel() already dismisses the dialog, and accepted runs only after the dialog
                // has closed.
                secondChanceInComeCallDialog?.cancel()
                secondChanceInComeCallDialog?.dismiss()
                accepted.invoke()
            }

            binding.block.setOnClickListener {
                secondChanceInComeCallDialog?.dismiss()
                blocked.invoke()
            }

            binding.friendName.setLatoBold(activity)
            binding.message.setLatoSemiBold(activity)

            show()
        }
    }

    /**
     * Does nothing if no call dialog was ever created. The reference is cleared after dismissing;
     * a dialog whose activity is already destroyed is only let go, as its window is gone.
     */
    fun hideSecondChanceIncomingCall() {
        // Because the test is != true, dismiss still runs when ownerActivity is null or the
        // activity is alive. Clearing the field afterwards lets the next call create a fresh
        // dialog.
        if (secondChanceInComeCallDialog?.ownerActivity?.isDestroyed != true) secondChanceInComeCallDialog?.dismiss()
        secondChanceInComeCallDialog = null
    }

    /**
     * The amount shown comes from GoldConstant.videoAward; the second line is the same usage text
     * that purchasedGold shows.
     */
    fun goldAward(context: Context) {
        val dialog =
            BasicDialog(
                context
            )
        dialog.setData(
            context.getString(R.string.rewarded_popup_gold_award, GoldConstant.videoAward),
            context.getString(R.string.rewarded_use_limtis)
        )
        dialog.setImage(R.drawable.single_gold)
        BounceView.addAnimTo(dialog)
        dialog.show()
    }

    /**
     * Same dialog as goldAward, filled with the purchased amount.
     */
    fun purchasedGold(context: Context, buyedGold: Int) {
        val dialog = BasicDialog(context)
        dialog.setData(
            context.getString(R.string.rewarded_popup_gold_award, buyedGold),
            context.getString(R.string.rewarded_use_limtis)
        )
        dialog.setImage(R.drawable.single_gold)
        BounceView.addAnimTo(dialog)
        dialog.show()
    }

    /**
     * Framework AlertDialog whose only button dismisses it.
     */
    fun errorPurchasedGold(context: Context) {
        android.app.AlertDialog.Builder(context)
            .setMessage(context.getString(R.string.gold_buy_fail))
            .setNegativeButton(context.getString(R.string.gotit)) { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }

    /**
     * Unlike most methods here, the listener goes in through the constructor rather than a
     * property.
     */
    fun goldCampainDialog(context: Context, listener: GoldCampainDialog.NextListener) {
        val dialog =
            GoldCampainDialog(
                context,
                listener
            )
        BounceView.addAnimTo(dialog)
        dialog.show()

    }

    /**
     * The dialog is returned without animation and without being shown, so the caller has to call
     * show() on it.
     */
    fun openUnderConstractor(context: Context): UnderConstractorDialog {
        return UnderConstractorDialog(context)
    }
}

/*
 * Builds the app's modal dialogs and bottom sheets from view bindings. Most public functions
 * inflate one layout binding and pass it to special, together with a setup object built from the
 * caller's text and callbacks. special creates a titleless, non-cancelable android.app.Dialog
 * sized to a fraction of the current window width, then hands it to that setup. popUp and
 * bottomSheet are alternative containers that take an already inflated binding and a build
 * callback directly. None of these functions calls show, so whether and when a dialog appears is
 * left to the build callback.
 */
package com.elratec.renretro.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Insets
import android.graphics.Point
import android.os.Build
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager

import androidx.annotation.RequiresApi
import androidx.core.graphics.drawable.toDrawable
import androidx.viewbinding.ViewBinding
import androidx.window.layout.WindowMetricsCalculator

import com.elratec.renretro.R
import com.elratec.renretro.countdownlibrary.CountDownTimer
import com.elratec.renretro.databinding.DeleteAccountDialogBinding
import com.elratec.renretro.databinding.DialogAddfriendNolimitBinding
import com.elratec.renretro.databinding.DialogUpgradeVideocallBinding
import com.elratec.renretro.databinding.EarlyHangupDialogBinding
import com.elratec.renretro.databinding.FullContentDialogBinding
import com.elratec.renretro.databinding.InfoUniversalDialogBinding
import com.elratec.renretro.databinding.InsufficientGoldDialogBinding
import com.elratec.renretro.databinding.LottieContentDialog2Binding
import com.elratec.renretro.databinding.LottieContentDialogBinding
import com.elratec.renretro.databinding.MaxMessageReachedBinding
import com.elratec.renretro.databinding.NoAdsDialogBinding
import com.elratec.renretro.databinding.PassCallDialogBinding
import com.elratec.renretro.model.response.UserInComingFriends
import com.github.hariprasanths.bounceview.BounceView
import com.google.android.material.bottomsheet.BottomSheetDialog

import kotlin.jvm.internal.Ref

object Dialog {

    /**
     * Shared container for nearly every dialog below. dialogWidth is a fraction of the activity's
     * current window width in pixels, not a dp value.
     */
    fun special(
        activity: Activity,
        dialogBinding: ViewBinding,
        dialogWidth: Double = 0.75,
        build: (android.app.Dialog) -> Unit
    ) {

        val alertDialog = android.app.Dialog(activity)
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // With cancelable false, neither the back button nor an outside touch closes the dialog,
        // so the layout or the build callback must offer a way to dismiss it.
        alertDialog.setCancelable(false)

        val window = alertDialog.window
        // The window background is made transparent so that only the layout's own background is
        // drawn around the content.
        window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())

        val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
        val dialogMetrics = WindowMetricsCalculator.getOrCreate()
            .computeCurrentWindowMetrics(activity)
        // The width comes from the activity's current window bounds, so it follows split-screen
        // and multi-window sizes rather than the full display.
        val width = dialogMetrics.bounds.width()
        BounceView.addAnimTo(alertDialog)

        // The width is truncated to whole pixels. For example, a 1080 px window with the default
        // 0.75 gives 810 px. The height wraps the content.
        alertDialog.setContentView(
            dialogBinding.root, ViewGroup.LayoutParams(
                (width * dialogWidth).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )

        // The dialog is fully configured before build runs. Because special never shows it, the
        // callback decides whether it appears.
        build(alertDialog)


    }

    /**
     * Returns the usable window width in pixels. On Android R and newer, side insets are
     * subtracted from the bounds; older versions use the legacy display size.
     */
    fun WindowManager.currentWindowMetricsPointCompat(): Int {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowInsets = currentWindowMetrics.windowInsets
                var insets =
                    windowInsets.getInsets(WindowInsets.Type.navigationBars())
                val displayCutout = windowInsets.displayCutout
                if (displayCutout != null) {
                    // Insets.max keeps the larger value on each side, so a cutout and a navigation
                    // bar on the same edge are not counted twice.
                    insets = Insets.max(
                        insets,
                        Insets.of(
                            displayCutout.safeInsetLeft, displayCutout.safeInsetTop,
                            displayCutout.safeInsetRight, displayCutout.safeInsetBottom
                        )
                    )
                }

                // Only the left and right insets matter for a width. For example, 1080 px bounds
                // with a 126 px right navigation bar and no cutout give 954.
                val insetsWidth = insets.right + insets.left
                return (currentWindowMetrics.bounds.width() - insetsWidth)
            } else {
                // Below R, the x of Display.getSize is returned unchanged, without the inset
                // subtraction done in the newer branch.
                val size = Point()

                this.defaultDisplay.getSize(size)
                return size.x
            }
        }

    fun universalInfo(
        layoutInflater: LayoutInflater,
        activity: Activity,
        message :String,
        buttonText :String = "",
        clickedClose :() -> Unit = {},
    ) {

        val dialogBinding = InfoUniversalDialogBinding.inflate(layoutInflater)

        // The default dialogWidth of 0.75 applies here, as it does for every caller below.
        special(activity, dialogBinding, build = UniversalInfoSetup(dialogBinding, activity, buttonText, clickedClose, message))


    }


    fun universalInfo2(
        layoutInflater: LayoutInflater,
        activity: Activity,
        message :String,
        clickedClose :() -> Unit = {},
    ) {

        val dialogBinding = InfoUniversalDialogBinding.inflate(layoutInflater)

        // Uses the same layout as universalInfo, but the setup receives no button text.
        special(activity, dialogBinding, build = UniversalInfo2Setup(dialogBinding, activity, clickedClose, message))


    }

    fun insufficientGoldDialog(
        layoutInflater: LayoutInflater,
        activity: Activity,
        message: String,
        result :() -> Unit,

    ) {


        val dialogBinding = InsufficientGoldDialogBinding.inflate(layoutInflater)

        // Every wrapper follows the same pattern: a fresh binding is inflated on each call, so no
        // view state carries over between dialogs.
        special(activity, dialogBinding, build = InsufficientGoldDialogAction(dialogBinding, activity, result, message))


    }



    fun deleteAccountDialog(
        layoutInflater: LayoutInflater,
        activity: Activity,
        result :(Boolean) -> Unit,

    ) {


        val dialogBinding = DeleteAccountDialogBinding.inflate(layoutInflater)

        special(activity, dialogBinding, build = DeleteAccountDialogLambda(dialogBinding, activity, result))


    }


    fun permissionAccessRequest(
        layoutInflater: LayoutInflater,
        activity: Activity,
        message: String,
        result :() -> Unit,

    ) {


        // This function reuses the insufficient-gold layout. The text and behaviour come only from
        // the setup object and the message passed in.
        val dialogBinding = InsufficientGoldDialogBinding.inflate(layoutInflater)

        special(activity, dialogBinding, build = PermissionAccessRequestSetup(dialogBinding, activity, result, message))


    }
    fun permissionAccessNavigateSetting(
        layoutInflater: LayoutInflater,
        activity: Activity,
        message: String,
        result :() -> Unit,

    ) {


        // Same layout as permissionAccessRequest, paired with a different setup object.
        val dialogBinding = InsufficientGoldDialogBinding.inflate(layoutInflater)

        special(activity, dialogBinding, build = PermissionAccessNavigateSettingSetup(dialogBinding, activity, result, message))


    }


    fun infoDeleteDialog(
        layoutInflater: LayoutInflater,
        activity: Activity,
        result :() -> Unit,

    ) {


        // Reuses the insufficient-gold layout again, with no caller-supplied message.
        val dialogBinding = InsufficientGoldDialogBinding.inflate(layoutInflater)

        special(activity, dialogBinding, build = InfoDeleteDialogAction(dialogBinding, activity, result))


    }



    fun exitDialog(
        layoutInflater: LayoutInflater,
        activity: Activity,
        result :() -> Unit,

    ) {


        val dialogBinding = InsufficientGoldDialogBinding.inflate(layoutInflater)

        // The exit prompt is built on the same insufficient-gold layout, with its own setup.
        special(activity, dialogBinding, build = ExitDialogLambda(dialogBinding, activity, result))


    }



    fun upgradeVideoCall(
        layoutInflater: LayoutInflater,
        activity: Activity,
        videoCallClicked :() -> Unit,
        upgradePlus :() -> Unit,
    ) {

        val dialogBinding = DialogUpgradeVideocallBinding.inflate(layoutInflater)

        // Two callbacks are forwarded, one for each action the setup wires up.
        special(activity, dialogBinding, build = UpgradeVideoCallSetup(dialogBinding, activity, videoCallClicked, upgradePlus))


    }

    //add friend no limit
    fun addFriendNoLimit(
        layoutInflater: LayoutInflater,
        activity: Activity,
        userInComingFriends: UserInComingFriends,
        friendAddedClicked :() -> Unit,
        upgradePlus :() -> Unit,
    ) {

        val dialogBinding = DialogAddfriendNolimitBinding.inflate(layoutInflater)

        // The incoming-friend data is passed through to the setup together with both callbacks.
        special(activity, dialogBinding, build = AddFriendNoLimitDialogLambda(dialogBinding, activity, userInComingFriends, friendAddedClicked, upgradePlus))


    }

    //FullContentDialog
    fun fullContentDialog(
        layoutInflater: LayoutInflater,
        activity: Activity,
        title :String,
        message :String,
        icon :Int,
        buttonText :String,
        result :() -> Unit,

    ) {


        val dialogBinding = FullContentDialogBinding.inflate(layoutInflater)

        // icon is an Int and is forwarded unchanged to the setup.
        special(activity, dialogBinding, build = FullContentDialogLambda(dialogBinding, activity, icon, buttonText, title, result, message))


    }


    //MaxMessageReached
    fun maxMessageReached(
        layoutInflater: LayoutInflater,
        activity: Activity,
        title :String,
        message :String,
        buttonText :String,
        result :() -> Unit,

        ) {


        val dialogBinding = MaxMessageReachedBinding.inflate(layoutInflater)

        // The title, message and button text are forwarded unchanged to the setup.
        special(activity, dialogBinding, build = MaxMessageReachedAction(dialogBinding, activity, buttonText, title, result, message))


    }

    //early hangup dialog 1

    fun earlyHangUpDialog(
        layoutInflater: LayoutInflater,
        activity: Activity,

        result :() -> Unit,

        ) {


        val dialogBinding = EarlyHangupDialogBinding.inflate(layoutInflater)

        // The same layout serves both early-hangup variants, and only the setup object differs.
        special(activity, dialogBinding, build = EarlyHangUpDialogLambda(dialogBinding, activity, result))


    }
//early hangup dialog 2

    fun earlyHangUpGameDialog(
        layoutInflater: LayoutInflater,
        activity: Activity,

        result :() -> Unit,

        ) {


        val dialogBinding = EarlyHangupDialogBinding.inflate(layoutInflater)

        // The game variant shares EarlyHangupDialogBinding with earlyHangUpDialog.
        special(activity, dialogBinding, build = EarlyHangUpGameDialogLambda(dialogBinding, activity, result))


    }


    /**
     * Callers must guard for API 28 or newer. time, price and remainingTime are nullable and
     * default to 0.
     */
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    @RequiresApi(Build.VERSION_CODES.P)
    fun noAdsDialog(
        progressNoAds: Int,
        time: Long? = 0,
        price: Long? = 0,
        remainingTime: Long? = 0,
        layoutInflater: LayoutInflater,
        activity: Activity,
        navigatePurchase: () -> Unit,
        buyAction: () -> Unit
    ) {
        val dialogBinding = NoAdsDialogBinding.inflate(layoutInflater)
        // This mutable holder starts with a null element. It lets the setup store a countdown
        // timer and reach it again later, for example when the dialog closes.
        val noAdsTimerHelper = Ref.ObjectRef<CountDownTimer?>()
        special(activity, dialogBinding, build = NoAdsDialogAction(dialogBinding, progressNoAds, activity, remainingTime, noAdsTimerHelper, price, time, navigatePurchase, buyAction))


    }

    /**
     * Formats a millisecond duration as h:mm:ss when it reaches an hour, and as mm:ss otherwise.
     * Sub-second remainders are dropped by integer division. Because timeMs is an Int, durations
     * are limited to Int.MAX_VALUE milliseconds.
     */
    fun showTime(timeMs: Int): String {

        // Worked example: 3,725,000 ms gives 3725 s. The remainder mod 60 is 5 s, minutes are 62
        // mod 60 = 2, and hours are 1, which produces "1:02:05".
        var second = timeMs / 1000

        second %= 60
        var minutes = timeMs / (1000 * 60)
        minutes %= 60

        val hours = timeMs / (1000 * 60 * 60)

        // The hours branch does not pad hours. Below an hour, 125,000 ms becomes "02:05", with
        // minutes padded to two digits.
        return if (hours > 0) {

            String.format("%d:%02d:%02d", hours, minutes, second)

        } else {


            String.format("%02d:%02d", minutes, second)
        }

    }

    /**
     * lottieName defaults to the reward-gift animation asset, and the name is handed unchanged to
     * the setup.
     */
    fun lottieDialog(
        layoutInflater: LayoutInflater,
        activity: Activity,
        message :String,
        lottieName :String="anim_rewardgift.json",
        buttonText :String="",
        result :() -> Unit,

    ) {


        val dialogBinding = LottieContentDialogBinding.inflate(layoutInflater)

        special(activity, dialogBinding, build = LottieDialogAction(dialogBinding, activity, buttonText, lottieName, result, message))


    }

    fun passCallTimeDialog(
        layoutInflater: LayoutInflater,
        activity: Activity,
        timeMillis :Long,
        result :() -> Unit,

        ) {


        val dialogBinding = PassCallDialogBinding.inflate(layoutInflater)

        // The raw millisecond duration goes to the setup, which receives the activity after the
        // callback.
        special(activity, dialogBinding, build = PassCallTimeDialogSetup(dialogBinding, timeMillis, result, activity))


    }


    fun lottieDialog2(
        layoutInflater: LayoutInflater,
        activity: Activity,
        message :String,
        lottieName :String="anim_rewardgift.json",
        buttonText :String="",
        dismissed :() -> Unit,
        result :() -> Unit,

    ) {


        val dialogBinding = LottieContentDialog2Binding.inflate(layoutInflater)

        // Unlike lottieDialog, this variant also forwards a dismissed callback alongside result.
        special(activity, dialogBinding, build = LottieDialog2Action(dialogBinding, activity, buttonText, dismissed, lottieName, result, message))


}

    /**
     * This AlertDialog-based container sets no width and does not remove the title feature, so the
     * layout is sized by AlertDialog's own rules. It is non-cancelable, like special.
     */
    fun popUp(
        activity: Activity,
        dialogBinding: ViewBinding,
        build: (AlertDialog) -> Unit
    ) {


        val dialogBuilder = AlertDialog.Builder(activity)
       dialogBuilder.setCancelable(false)
        // The view must be set on the builder before create, because the built dialog takes its
        // content from the builder.
        dialogBuilder.setView(dialogBinding.root)

        val alertDialog = dialogBuilder.create()
        val window = alertDialog.window
        window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())

        // BounceView is attached to the dialog before build, matching the order in special.
        BounceView.addAnimTo(alertDialog)

        build(alertDialog)

    }

     /**
      * Truncates dp multiplied by the system display density. For example, 16 dp at a density of
      * 2.75 gives 44 px.
      */
     private fun DPtoPX(dp: Int) : Int
    {
        val display = Resources.getSystem().displayMetrics
         return (dp * display.density).toInt()
    }

    fun bottomSheet(
        context: Context,
        bottomSheetBinding: ViewBinding,
        build: (BottomSheetDialog) -> Unit
    ) {
        // Unlike the other containers, a bottom sheet takes any Context and uses the app's
        // BottomSheetDialog style.
        val bsd = BottomSheetDialog(context,R.style.BottomSheetDialog)

        bsd.setContentView(bottomSheetBinding.root)




        bsd.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        // Bottom sheets can be dismissed by an outside touch or the back button, whereas dialogs
        // from special and popUp cannot.
        bsd.setCanceledOnTouchOutside(true)
        bsd.setCancelable(true)
        build(bsd)

    }
}

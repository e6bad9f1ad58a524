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
import android.os.CountDownTimer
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

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.elratec.renretro.R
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
import com.facebook.shimmer.ShimmerDrawable
import com.github.hariprasanths.bounceview.BounceView
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.util.Calendar
import java.util.concurrent.TimeUnit

object Dialog {

    fun special(
        activity: Activity,
        dialogBinding: ViewBinding,
        dialogWidth: Double = 0.75,
        build: (android.app.Dialog) -> Unit
    ) {

        // Not cancelable, so back and outside touches do not close it. Every caller must wire a
        // button that cancels it. This method never calls show(); build receives the fully set-up
        // dialog.
        val alertDialog = android.app.Dialog(activity)
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        alertDialog.setCancelable(false)

        val window = alertDialog.window
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())

        val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
        val dialogMetrics = WindowMetricsCalculator.getOrCreate()
            .computeCurrentWindowMetrics(activity)
        // The dialog width is a fraction of the current window bounds. For example, 1080 px at the
        // default 0.75 gives 810 px, and the height wraps the content.
        val width = dialogMetrics.bounds.width()
        BounceView.addAnimTo(alertDialog)

        alertDialog.setContentView(
            dialogBinding.root, ViewGroup.LayoutParams(
                (width * dialogWidth).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )

        build(alertDialog)


    }

    /**
     * Returns the usable window width in pixels with system bars and cutout removed.
     */
    fun WindowManager.currentWindowMetricsPointCompat(): Int {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowInsets = currentWindowMetrics.windowInsets
                var insets =
                    windowInsets.getInsets(WindowInsets.Type.navigationBars())
                val displayCutout = windowInsets.displayCutout
                if (displayCutout != null) {
                    // Insets.max takes the larger value per side, so a cutout and a navigation bar
                    // on the same edge are not counted twice.
                    insets = Insets.max(
                        insets,
                        Insets.of(
                            displayCutout.safeInsetLeft, displayCutout.safeInsetTop,
                            displayCutout.safeInsetRight, displayCutout.safeInsetBottom
                        )
                    )
                }

                val insetsWidth = insets.right + insets.left
                // For example, bounds of 2400 with a 126 px right inset and 0 left give 2274.
                return (currentWindowMetrics.bounds.width() - insetsWidth)
            } else {
                val size = Point()

                // Before API R, getSize on the default display supplies the width directly.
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

        special(activity, dialogBinding) {

            dialogBinding.messageTextView.text = message



            // An empty buttonText keeps the label defined in the layout.
            if(buttonText.isNotEmpty())
            {
                dialogBinding.buttonTextView.text = buttonText
            }



            dialogBinding.buttonTextView.setOnClickListener {

                it.addAnimTo() {


                        // clickedClose runs before the dialog is cancelled, so it sees the dialog
                        // still attached.
                        clickedClose()
                        it.cancel()
                    }
            }


        }


    }


    fun universalInfo2(
        layoutInflater: LayoutInflater,
        activity: Activity,
        message :String,
        clickedClose :() -> Unit = {},
    ) {

        val dialogBinding = InfoUniversalDialogBinding.inflate(layoutInflater)

        special(activity, dialogBinding) {

            dialogBinding.messageTextView.text = message




            dialogBinding.buttonTextView.setOnClickListener {

                it.addAnimTo() {


                    clickedClose()
                    it.cancel()
                }
            }


        }


    }

    fun insufficientGoldDialog(
        layoutInflater: LayoutInflater,
        activity: Activity,
        message: String,
        result :() -> Unit,

    ) {


        val dialogBinding = InsufficientGoldDialogBinding.inflate(layoutInflater)

        special(activity, dialogBinding) {


            dialogBinding.mssageTextView.text = message



            dialogBinding.exitButton.setOnClickListener {

                it.addAnimTo()

                it.cancel()

            }

            dialogBinding.yesButton.setOnClickListener {

                it.addAnimTo {


                    result()

                    it.cancel()

                }
            }


        }


    }



    fun deleteAccountDialog(
        layoutInflater: LayoutInflater,
        activity: Activity,
        result :(Boolean) -> Unit,

    ) {


        val dialogBinding = DeleteAccountDialogBinding.inflate(layoutInflater)

        special(activity, dialogBinding) {




            dialogBinding.exitButton.setOnClickListener {

                it.addAnimTo()
                // The exit path reports false immediately. True is reported only after the bounce
                // animation finishes.
                result(false)
                it.cancel()

            }

            dialogBinding.yesButton.setOnClickListener {

                it.addAnimTo {


                    result(true)

                    it.cancel()

                }
            }


        }


    }


    fun permissionAccessRequest(
        layoutInflater: LayoutInflater,
        activity: Activity,
        message: String,
        result :() -> Unit,

    ) {


        // Reuses the insufficient-gold layout; only the message and the callback differ.
        val dialogBinding = InsufficientGoldDialogBinding.inflate(layoutInflater)

        special(activity, dialogBinding) {


            dialogBinding.mssageTextView.text = message



            dialogBinding.exitButton.setOnClickListener {

                it.addAnimTo()

                it.cancel()

            }

            dialogBinding.yesButton.setOnClickListener {

                it.addAnimTo {


                    result()

                    it.cancel()

                }
            }


        }


    }
    fun permissionAccessNavigateSetting(
        layoutInflater: LayoutInflater,
        activity: Activity,
        message: String,
        result :() -> Unit,

    ) {


        // Same layout and flow as permissionAccessRequest; the caller decides where result
        // navigates.
        val dialogBinding = InsufficientGoldDialogBinding.inflate(layoutInflater)

        special(activity, dialogBinding) {


            dialogBinding.mssageTextView.text = message



            dialogBinding.exitButton.setOnClickListener {

                it.addAnimTo()

                it.cancel()

            }

            dialogBinding.yesButton.setOnClickListener {

                it.addAnimTo {


                    result()

                    it.cancel()

                }
            }


        }


    }


    fun infoDeleteDialog(
        layoutInflater: LayoutInflater,
        activity: Activity,
        result :() -> Unit,

    ) {


        // The message is fixed from resources, so callers pass only the confirm action.
        val dialogBinding = InsufficientGoldDialogBinding.inflate(layoutInflater)

        special(activity, dialogBinding) {


            dialogBinding.mssageTextView.text = activity.getString(R.string.lbl_are_u_sure_to_delete)

            dialogBinding.exitButton.setOnClickListener {

                it.addAnimTo()

                it.cancel()

            }

            dialogBinding.yesButton.setOnClickListener {

                it.addAnimTo {


                    result()

                    it.cancel()

                }
            }


        }


    }



    fun exitDialog(
        layoutInflater: LayoutInflater,
        activity: Activity,
        result :() -> Unit,

    ) {


        // Confirmation before closing; result runs only on the yes button, and the exit button
        // just cancels.
        val dialogBinding = InsufficientGoldDialogBinding.inflate(layoutInflater)

        special(activity, dialogBinding) {


            dialogBinding.mssageTextView.text = activity.getString(R.string.lbl_are_u_sure_to_close)

            dialogBinding.exitButton.setOnClickListener {

                it.addAnimTo()

                it.cancel()

            }

            dialogBinding.yesButton.setOnClickListener {

                it.addAnimTo {


                    result()

                    it.cancel()

                }
            }


        }


    }



    fun upgradeVideoCall(
        layoutInflater: LayoutInflater,
        activity: Activity,
        videoCallClicked :() -> Unit,
        upgradePlus :() -> Unit,
    ) {

        val dialogBinding = DialogUpgradeVideocallBinding.inflate(layoutInflater)

        special(activity, dialogBinding) {




            dialogBinding.exitDialogIv.setOnClickListener {

                it.addAnimTo {

                    it.cancel()
                }

            }

            dialogBinding.videoCallTv.setOnClickListener {

                it.addAnimTo {


                    videoCallClicked()

                    it.cancel()

                }
            }

            dialogBinding.upgradPlusTv.setOnClickListener {

                it.addAnimTo {


                    upgradePlus()

                    it.cancel()

                }
            }


        }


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

        special(activity, dialogBinding) {



            dialogBinding.mainPopupCl.setSlideTransition()


            dialogBinding.exitDialogIv.setOnClickListener {

                it.addAnimTo {

                    it.cancel()
                }

            }


            // The title is formatted with the sender's request message as its argument.
            dialogBinding.titleTopTv.text = activity.getString(R.string.you_have_sent_friend_request, userInComingFriends.send_user_request_message)



            Glide.with(activity).load(userInComingFriends.senderProfileImage)
                .shimmer(ShimmerDrawable()).transition(DrawableTransitionOptions.withCrossFade())
                .into(dialogBinding.friendImageIv)



            dialogBinding.usernameTv.text = userInComingFriends.send_user_fullname


            dialogBinding.textCongrate.text = activity.getString(R.string.congrate_max_friend)




            dialogBinding.yesButton.setOnClickListener {

                it.addAnimTo {


                    friendAddedClicked()

                    it.cancel()

                }
            }

            dialogBinding.upgradPlusTv.setOnClickListener {

                it.addAnimTo {


                    upgradePlus()

                    it.cancel()

                }
            }


        }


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

        special(activity, dialogBinding) {

            dialogBinding.fullImagesTv.setImageResource(icon)

            dialogBinding.titleTopTv.text = title
            dialogBinding.mssageTextView.text = message

            dialogBinding.buttonTextView.text = buttonText

            dialogBinding.buttonTextView.setOnClickListener {

                it.addAnimTo {


                    result()

                    it.cancel()

                }

            }


        }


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

        special(activity, dialogBinding) {



            dialogBinding.titleTopTv.text = title
            dialogBinding.mssageTextView.text = message

            dialogBinding.buttonTextView.text = buttonText

            dialogBinding.buttonTextView.setOnClickListener {

                it.addAnimTo {


                    result()

                    it.cancel()

                }

            }


        }


    }

    //early hangup dialog 1

    fun earlyHangUpDialog(
        layoutInflater: LayoutInflater,
        activity: Activity,

        result :() -> Unit,

        ) {


        val dialogBinding = EarlyHangupDialogBinding.inflate(layoutInflater)

        special(activity, dialogBinding) {



            // The no button only cancels; result fires only from the yes button.
            dialogBinding.noBTn.setOnClickListener {

                it.addAnimTo()

                it.cancel()

            }
            dialogBinding.earlyMessageException.text = activity.getString(R.string.exit_after_this)
            dialogBinding.yesButton.setOnClickListener {

                it.addAnimTo {


                    result()

                    it.cancel()

                }
            }


        }


    }
//early hangup dialog 2

    fun earlyHangUpGameDialog(
        layoutInflater: LayoutInflater,
        activity: Activity,

        result :() -> Unit,

        ) {


        val dialogBinding = EarlyHangupDialogBinding.inflate(layoutInflater)

        special(activity, dialogBinding) {



            dialogBinding.noBTn.setOnClickListener {

                it.addAnimTo()

                it.cancel()

            }
            // Same layout as earlyHangUpDialog; only the message text differs.
            dialogBinding.earlyMessageException.text = activity.getString(R.string.ques_it)
            dialogBinding.yesButton.setOnClickListener {

                it.addAnimTo {


                    result()

                    it.cancel()

                }
            }


        }


    }


    /**
     * Callers must check for API P or newer, because the annotation restricts this to P and above.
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
        // Held outside the build lambda so the countdown and the exit handler share the same timer
        // instance.
        var noAdsTimerHelper:android.os.CountDownTimer ?= null
         special(activity, dialogBinding) {

             // set the progress bar to progressNoAds percent
             fun progressNoAdsAnimation() {
                 dialogBinding.progressBarHorizontalNoads.setProgressPercentage(progressNoAds.toDouble())
             }



             val todayDate = Calendar.getInstance().run {
                 time ?: System.currentTimeMillis()
                 TimeUnit.SECONDS.toMillis(time ?: System.currentTimeMillis())
             }

             // With a null or non-positive remainingTime no countdown starts. The label then keeps
             // its layout text, and buyAction is never fired by a timer.
             if (remainingTime != null) {
                 if(remainingTime>0){
                     noAdsTimerHelper?.cancel()
                     // Ticks every 1000 ms until remainingTime runs out. On finish it shows
                     // "00:00", calls buyAction and cancels on the UI thread.
                     noAdsTimerHelper = object : android.os.CountDownTimer(remainingTime,1000){
                         @RequiresApi(Build.VERSION_CODES.N)
                         override fun onTick(noADSTime: Long) {

                             // The remaining milliseconds are narrowed to Int for showTime. Values
                             // up to 2,147,483,647 ms (about 24.8 days) fit.
                             dialogBinding.textRemainingTime.text = showTime(noADSTime.toInt())

                         }

                         override fun onFinish() {

                             activity.runOnUiThread {

                                 dialogBinding.textRemainingTime.text = "00:00"

                                 buyAction()

                                 it.cancel()

                             }


                         }

                     }
                     noAdsTimerHelper?.start()
                 }

             }

             dialogBinding.buyView.setOnClickListener {
                 it.addAnimTo {
                     navigatePurchase()
                     it.cancel()
                 }

             }

             dialogBinding.root.addAnimTo()

             dialogBinding.apply {
                 // Progress is set from the same percentage the caller passed in progressNoAds.
                 progressBarHorizontalNoads.progress = progressNoAds
                 // The price is read in hundredths and divided as a Float, so 499 shows as "$
                 // 4.99" and 500 as "$ 5.0". A null price shows "$ 0.0".
                 buyView.text = "$ ${(price?.toFloat() ?: 0f).div(100)}"
                 dialogBinding.exitImageExitDialog.setOnClickListener {
                     it.addAnimTo {
                         dialogBinding.progressBarHorizontalNoads.clearAnimation()
                         // Cancelling here stops onFinish from calling buyAction after the user
                         // has closed the dialog.
                         noAdsTimerHelper?.cancel()
                         it.cancel()
                     }
                 }
             }



         }


    }

    /**
     * Splits milliseconds into h:mm:ss, dropping the hours part when it is zero. For example,
     * 3,725,000 ms gives "1:02:05" and 125,000 ms gives "02:05". Hours are not wrapped at 24.
     */
    private fun showTime(timeMs: Int): String {

        var second = timeMs / 1000

        second %= 60
        var minutes = timeMs / (1000 * 60)
        minutes %= 60

        val hours = timeMs / (1000 * 60 * 60)

        return if (hours > 0) {

            String.format("%d:%02d:%02d", hours, minutes, second)

        } else {


            String.format("%02d:%02d", minutes, second)
        }

    }

    fun lottieDialog(
        layoutInflater: LayoutInflater,
        activity: Activity,
        message :String,
        lottieName :String="anim_rewardgift.json",
        buttonText :String="",
        result :() -> Unit,

    ) {


        val dialogBinding = LottieContentDialogBinding.inflate(layoutInflater)

        special(activity, dialogBinding) {


            // lottieName names an animation asset, defaulting to the reward gift file.
            dialogBinding.lottieAnim.setAnimation(lottieName)

            dialogBinding.lottieAnim.playAnimation()

            dialogBinding.mssageTextView.text = message



            // An empty buttonText keeps the layout's default label.
            if(buttonText.isNotEmpty())
              {
                  dialogBinding.buttonTextView.text = buttonText
              }



            dialogBinding.buttonTextView.setOnClickListener {

                it.addAnimTo {


                    result()

                    it.cancel()

                }

            }




        }


    }

    fun passCallTimeDialog(
        layoutInflater: LayoutInflater,
        activity: Activity,
        timeMillis :Long,
        result :() -> Unit,

        ) {


        val dialogBinding = PassCallDialogBinding.inflate(layoutInflater)

        special(activity, dialogBinding) {








            // The success message is shown as soon as the dialog is built, before any countdown
            // tick.
            SystemHelper().showMessage(
                activity,
                activity.getString(R.string.session_grant),
                SystemHelper.MessageType.SUCCESS
            )


            // count down the remaining time, then close the dialog
            val timer = object: CountDownTimer(timeMillis, 1000) {
                @SuppressLint("SetTextI18n")
                override fun onTick(millisUntilFinished: Long) {

                    dialogBinding.timeRemainingTv.text = showTime(millisUntilFinished.toInt())
                }
                // Runs when timeMillis has fully elapsed. It sets "00:00", cancels, and only then
                // calls result, so result always fires after the cancel.
                override fun onFinish() {


                    activity.runOnUiThread {

                        dialogBinding.root.addAnimTo {

                            dialogBinding.timeRemainingTv.text = "00:00"

                            it.cancel()


                            result()


                        }

                    }



                }
            }

            timer.start()

            dialogBinding.laterTv.setOnClickListener {
                it.addAnimTo {
                    // Cancelling before result keeps onFinish from calling result a second time
                    // once the user has already chosen.
                    timer.cancel()
                    it.cancel()
                    result()
                }

            }

            dialogBinding.nowTv.setOnClickListener {
                it.addAnimTo {
                    // Same order as the later button: stop the countdown first so result runs
                    // exactly once.
                    timer.cancel()
                    it.cancel()
                    result()
                }

            }










        }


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

        special(activity, dialogBinding) {


            dialogBinding.lottieAnim.setAnimation(lottieName)

            dialogBinding.lottieAnim.playAnimation()

            dialogBinding.mssageTextView.text = message



            if(buttonText.isNotEmpty())
            {
                dialogBinding.buttonTextView.text = buttonText
            }



            // The main button calls result, while the exit image calls dismissed, so callers can
            // tell the two outcomes apart.
            dialogBinding.buttonTextView.setOnClickListener {

                it.addAnimTo {


                    result()

                    it.cancel()

                }

            }


            it.setOnShowListener {


            }
// The exit animation runs on the root view, not on the tapped image.
dialogBinding.exitImgV.setOnClickListener {

    dialogBinding.root.addAnimTo {

        it.cancel()

        dismissed()

    }

}


}


}

    fun popUp(
        activity: Activity,
        dialogBinding: ViewBinding,
        build: (AlertDialog) -> Unit
    ) {


        // Unlike special, this dialog keeps the builder's default width and does not wrap content
        // in explicit layout params.
        val dialogBuilder = AlertDialog.Builder(activity)
       // Not cancelable by back or outside touch; build must supply a closing action.
       dialogBuilder.setCancelable(false)
        dialogBuilder.setView(dialogBinding.root)

        val alertDialog = dialogBuilder.create()
        val window = alertDialog.window
        window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())

        BounceView.addAnimTo(alertDialog)

        build(alertDialog)

    }

     /**
      * Converts using system density and truncates. For example, 10 dp at density 2.625 gives
      * 26.25, which becomes 26 px.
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
        // The BottomSheetDialog style supplies the sheet's appearance.
        val bsd = BottomSheetDialog(context,R.style.BottomSheetDialog)

        bsd.setContentView(bottomSheetBinding.root)




        bsd.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        // Unlike the other dialogs here, a bottom sheet closes on an outside touch or back press.
        bsd.setCanceledOnTouchOutside(true)
        bsd.setCancelable(true)
        build(bsd)

    }
}
